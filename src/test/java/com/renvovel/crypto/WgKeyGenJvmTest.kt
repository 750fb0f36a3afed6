/*
 * Checks X25519 key pair generation and public key derivation, tying each pair's Base64 fields to
 * its raw byte arrays and a derived public key to a known answer.
 */
package com.renvovel.crypto

import java.util.Base64
import java.util.HexFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * WireGuard-style X25519 key pairs; the known answer is RFC 7748 section 6.1.
 */
class WgKeyGenJvmTest {
    @Test
    fun generateGivesAClampedMatchingNewPair() {
        val pair = WgKeyGenJvm.generate()
        // Clamping clears the low three bits of the first byte, making the scalar a multiple of 8.
        assertEquals(0, pair.privateKey[0].toInt() and 7)
        // Masking the last byte with 192 must leave 64: the top bit cleared and the next bit set.
        assertEquals(64, pair.privateKey[31].toInt() and 192)
        assertArrayEquals(WgKeyGenJvm.publicFromPrivate(pair.privateKey), pair.publicKey)
        assertArrayEquals(pair.privateKey, Base64.getDecoder().decode(pair.privateKeyBase64))
        assertArrayEquals(pair.publicKey, Base64.getDecoder().decode(pair.publicKeyBase64))
        assertFalse(pair.privateKey.contentEquals(WgKeyGenJvm.generate().privateKey))
    }

    @Test
    fun publicFromPrivateMatchesTheRfcVector() {
        val hex = HexFormat.of()
        assertArrayEquals(
            hex.parseHex("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a"),
            WgKeyGenJvm.publicFromPrivate(hex.parseHex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a")),
        )
    }
}
