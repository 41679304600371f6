/*
 * Checks that DynamicRangeProfilesImpl turns the camera's DynamicRangeProfiles into CameraX
 * DynamicRange values. It covers the supported set and the ranges each one may share a capture
 * request with.
 */
package app.camera

import android.hardware.camera2.params.DynamicRangeProfiles
import androidx.camera.core.DynamicRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicRangeProfilesTest {
    @Test
    fun cameraProfilesMapToDynamicRangesAndBack() {
        // The array holds triples: a profile, the bitmask of profiles it may be combined with, and
        // a third value left at 0.
        val profiles = DynamicRangeProfilesImpl(DynamicRangeProfiles(longArrayOf(
            DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10 or DynamicRangeProfiles.STANDARD, 0,
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, 0,
        )))

        // SDR is in the set although no triple names STANDARD as its own profile.
        assertEquals(setOf(DynamicRange.SDR, DynamicRange.HLG_10_BIT, DynamicRange.DOLBY_VISION_10_BIT), profiles.supportedDynamicRanges)
        // HLG's bitmask includes STANDARD, so its constraints hold SDR as well as HLG.
        assertEquals(setOf(DynamicRange.HLG_10_BIT, DynamicRange.SDR), profiles.getCaptureRequestConstraints(DynamicRange.HLG_10_BIT))
        // Dolby Vision goes back to the one of its profiles the camera has
        assertEquals(setOf(DynamicRange.DOLBY_VISION_10_BIT), profiles.getCaptureRequestConstraints(DynamicRange.DOLBY_VISION_10_BIT))
        // HDR10 is not among the camera's profiles, so asking for its constraints throws.
        assertThrows(IllegalArgumentException::class.java) { profiles.getCaptureRequestConstraints(DynamicRange.HDR10_10_BIT) }
    }
}
