/*
 * Checks several device probes. PermissionChecker reads a permission afresh on each call.
 * DialerInfoReader derives the phone family, the recording availability and the candidate folders
 * from the maker, brand and default dialer. PhoneNumberFormatter writes numbers in E.164 for a
 * country taken from the SIM, else the network, else Russia. The phone helper overwrites the Build
 * values and the default dialer before each reader is built.
 */
package app.monitor

import android.Manifest
import android.content.Context
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import call.recording.Availability
import call.recording.DeviceRecorders
import call.recording.PhoneFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Sets the Build manufacturer and brand, and the default dialer package on the shadow
     * TelecomManager.
     */
    private fun phone(manufacturer: String, brand: String, dialer: String?) {
        ShadowBuild.setManufacturer(manufacturer)
        ShadowBuild.setBrand(brand)
        shadowOf(context.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(dialer)
    }

    @Test
    fun aPermissionCountsOnlyWhileItIsGranted() {
        val permissions = PermissionChecker(context)
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, PermissionChecker.MEDIA_AUDIO_PERMISSION)
        assertFalse(permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION))

        // The same checker instance flips with each grant and deny, so no answer is cached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertTrue(permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION))

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertFalse(permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION))
    }

    @Test
    fun aMakersOwnDialerPutsItsFoldersFirstAndRecordingsAreExpected() {
        // The maker's own folder comes before the general paths that an unknown maker gets on its
        // own.
        phone("Xiaomi", "Redmi", "com.android.contacts")
        assertEquals(
            DeviceRecorders(
                PhoneFamily.XIAOMI,
                Availability.EXPECTED,
                listOf("MIUI/sound_recorder/call_rec", "Recordings/Call recordings", "Call recordings", "CallRecordings"),
            ),
            DialerInfoReader(context).read(),
        )

        phone("samsung", "samsung", "com.samsung.android.dialer")
        val samsung = DialerInfoReader(context).read()
        assertEquals(PhoneFamily.SAMSUNG to Availability.EXPECTED, samsung.family to samsung.availability)
        assertEquals(listOf("Recordings/Call", "Call"), samsung.candidatePaths.take(2))
    }

    @Test
    fun aDialerThatKeepsRecordingsToItselfOrAnUnknownMakerChangeTheAnswer() {
        // A Samsung phone whose default dialer is the Google one gets NOT_AVAILABLE, although the
        // same maker with its own dialer gave EXPECTED above.
        phone("samsung", "samsung", "com.google.android.dialer")
        assertEquals(Availability.NOT_AVAILABLE, DialerInfoReader(context).read().availability)

        // An unlisted maker gets OTHER, UNKNOWN availability and only the general paths.
        phone("Fairphone", "Fairphone", "com.android.dialer")
        val unknown = DialerInfoReader(context).read()
        assertEquals(PhoneFamily.OTHER to Availability.UNKNOWN, unknown.family to unknown.availability)
        assertEquals(listOf("Recordings/Call recordings", "Call recordings", "CallRecordings"), unknown.candidatePaths)
    }

    @Test
    fun aNumberIsReadInTheSimsCountryElseTheNetworksElseRussia() {
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        val numbers = PhoneNumberFormatter(context)
        // With neither a SIM nor a network country set, the Russian rule applies: the trunk 8 is
        // dropped and +7 is added.
        assertEquals("+79161234567", numbers.formatToE164("8 916 123-45-67"))

        telephony.setNetworkCountryIso("de")
        // The network country "de" makes the leading 0 a trunk prefix, giving +49 30.
        assertEquals("+49301234567", numbers.formatToE164("030 1234567"))

        // With both set, the SIM country "by" wins over the network's "de", so 8 029 reads as
        // Belarusian +375 29.
        telephony.setSimCountryIso("by")
        assertEquals("+375291234567", numbers.formatToE164("8 029 123-45-67"))
    }
}
