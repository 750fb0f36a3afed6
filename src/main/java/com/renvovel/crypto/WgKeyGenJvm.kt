/*
 * Generates X25519 key pairs, clamping the random private key in place before deriving the public
 * key from those clamped bytes.
 */
package com.renvovel.crypto

import java.security.SecureRandom
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters

/**
 * Pure-JVM X25519 key generation (WireGuard-style key pairs) using Bouncy Castle.
 */
object WgKeyGenJvm {
    private val rng = SecureRandom()

    fun generate(): WgKeyPairRaw {
        val priv = X25519PrivateKeyParameters(rng).encoded // 32 bytes
        clamp(priv)
        val pub = publicFromPrivate(priv)
        return WgKeyPairRaw(priv, pub)
    }

    fun publicFromPrivate(priv: ByteArray): ByteArray =
        X25519PrivateKeyParameters(priv, 0).generatePublicKey().encoded

    private fun clamp(k: ByteArray) {
        // Clears the three low bits of the first byte.
        k[0] = (k[0].toInt() and 248).toByte()
        // Clears the top bit of the last byte and sets bit 6.
        k[31] = ((k[31].toInt() and 127) or 64).toByte()
    }
}
