/*
 * Checks the AES key that DeviceTokenCrypto keeps under its alias: it is created once, returned as
 * the same instance on later calls, is 256 bits long, and completes an AES-GCM round trip.
 */
package app.settings

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceTokenCryptoTest {
    @Test
    fun theKeyUnderTheAliasIsKeptAndDecryptsWhatItEncrypted() {
        val key = DeviceTokenCrypto.getOrCreateAesKey()
        assertSame(key, DeviceTokenCrypto.getOrCreateAesKey())
        val enc = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }
        val sealed = enc.doFinal("токен".toByteArray())
        // Decryption reuses the IV the encrypting cipher generated, with a 128-bit authentication
        // tag.
        val dec = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, DeviceTokenCrypto.getOrCreateAesKey(), GCMParameterSpec(128, enc.iv)) }
        assertEquals("токен", String(dec.doFinal(sealed)))
        assertEquals(256, key.encoded.size * 8)
    }
}
