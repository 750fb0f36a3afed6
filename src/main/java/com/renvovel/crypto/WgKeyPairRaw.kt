/*
 * Holds raw private and public key bytes and encodes each one to standard Base64 anew on every
 * property read.
 */
package com.renvovel.crypto

import java.util.Base64

class WgKeyPairRaw(val privateKey: ByteArray, val publicKey: ByteArray) {
    val privateKeyBase64: String
        get() = Base64.getEncoder().encodeToString(privateKey)
    val publicKeyBase64: String
        get() = Base64.getEncoder().encodeToString(publicKey)
}
