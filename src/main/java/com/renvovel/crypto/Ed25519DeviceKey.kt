package com.renvovel.crypto

import java.security.SecureRandom
import java.util.Base64
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Ed25519 device identity keys (32-byte seed).
 *
 * The seed is the 32-byte private key; the raw 32-byte public key is derived
 * from it, and `sign` produces a raw 64-byte Ed25519 signature.
 */
object Ed25519DeviceKey {
    private val rng = SecureRandom()
    private val b64 = Base64.getEncoder()

    fun generateSeed(): ByteArray {
        val seed = ByteArray(Ed25519PrivateKeyParameters.KEY_SIZE)
        rng.nextBytes(seed)
        return seed
    }

    /**
     * Uses the first 32 bytes of the seed from offset 0; a shorter array throws.
     */
    fun publicKey(seed: ByteArray): ByteArray =
        Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded

    fun publicKeyBase64(seed: ByteArray): String =
        b64.encodeToString(publicKey(seed))

    fun sign(seed: ByteArray, message: ByteArray): ByteArray {
        // A fresh signer per call because it buffers the message. Ed25519 needs no randomness, so
        // the same seed and message give the same signature.
        val signer = Ed25519Signer()
        signer.init(true, Ed25519PrivateKeyParameters(seed, 0))
        signer.update(message, 0, message.size)
        return signer.generateSignature()
    }

    fun signBase64(seed: ByteArray, message: ByteArray): String =
        b64.encodeToString(sign(seed, message))
}
