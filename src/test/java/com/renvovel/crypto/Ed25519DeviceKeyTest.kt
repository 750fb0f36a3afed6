/*
 * Exercises the device key helper through seed generation, public key derivation and signing; both
 * known-answer tests share the one fixed seed, so it must keep the vector's value.
 */
package com.renvovel.crypto

import java.util.HexFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Device identity keys against RFC 8032 section 7.1 TEST 1; the Base64 forms go through the raw ones.
 */
class Ed25519DeviceKeyTest {
    private val seed = HexFormat.of().parseHex("9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60")

    @Test
    fun generateSeedGivesANew32ByteSeedEachCall() {
        val first = Ed25519DeviceKey.generateSeed()
        assertEquals(32, first.size)
        // Two seeds from successive calls must differ, which fails only if the random source
        // repeats itself.
        assertFalse(first.contentEquals(Ed25519DeviceKey.generateSeed()))
    }

    @Test
    fun publicKeyMatchesTheRfcVectorAndNeeds32Bytes() {
        assertEquals("11qYAYKxCrfVS/7TyWQHOg7hcvPapiMlrwIaaPcHURo=", Ed25519DeviceKey.publicKeyBase64(seed))
        // A 31-byte seed is rejected through an index error, not an argument check.
        assertThrows(IndexOutOfBoundsException::class.java) { Ed25519DeviceKey.publicKey(seed.copyOf(31)) }
    }

    @Test
    fun signMatchesTheRfcVectorOnTheEmptyMessage() {
        assertEquals(
            "5VZDAMNgrHKQhuLMgG6CioSHfx645dl02HPgZSJJAVVfuIIVkKM7rMYeOXAc+bRr0lv18FlbviRlUUFDjnoQCw==",
            Ed25519DeviceKey.signBase64(seed, ByteArray(0)),
        )
    }
}
