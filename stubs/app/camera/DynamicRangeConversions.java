/* Stand-in: CameraX's camera2 DynamicRangeConversions (CameraX is not served): camera2 dynamic range profiles to
   DynamicRange, and back to the first profile of a range that the camera supports. */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.camera.core.DynamicRange;

public final class DynamicRangeConversions {
    public static final Map<Long, DynamicRange> PROFILE_TO_RANGE = new HashMap<>();
    // Profiles of each range, in the order they are tried
    private static final Map<DynamicRange, List<Long>> RANGE_TO_PROFILES = new HashMap<>();

    static {
        map(DynamicRange.SDR, DynamicRangeProfiles.STANDARD);
        map(DynamicRange.HLG_10_BIT, DynamicRangeProfiles.HLG10);
        map(DynamicRange.HDR10_10_BIT, DynamicRangeProfiles.HDR10);
        map(DynamicRange.HDR10_PLUS_10_BIT, DynamicRangeProfiles.HDR10_PLUS);
        map(DynamicRange.DOLBY_VISION_10_BIT, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO);
        map(DynamicRange.DOLBY_VISION_8_BIT, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO);
    }

    private DynamicRangeConversions() {
    }

    private static void map(DynamicRange range, Long... profiles) {
        for (Long profile : profiles) {
            PROFILE_TO_RANGE.put(profile, range);
        }
        RANGE_TO_PROFILES.put(range, Arrays.asList(profiles));
    }

    /** The first profile of the range that profiles supports, or null. */
    public static Long toProfile(DynamicRange range, DynamicRangeProfiles profiles) {
        List<Long> candidates = RANGE_TO_PROFILES.get(range);
        if (candidates != null) {
            for (Long profile : candidates) {
                if (profiles.getSupportedProfiles().contains(profile)) {
                    return profile;
                }
            }
        }
        return null;
    }
}
