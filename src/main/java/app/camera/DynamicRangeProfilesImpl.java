/*
 * Adapts the platform DynamicRangeProfiles to the DynamicRange-based interface. It translates the
 * platform's long profile constants through DynamicRangeConversions in both directions.
 */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

public final class DynamicRangeProfilesImpl implements DynamicRangeProfilesApi {
    public final DynamicRangeProfiles profiles;

    /**
     * The argument is cast directly, so anything other than a DynamicRangeProfiles fails with
     * ClassCastException.
     */
    public DynamicRangeProfilesImpl(Object profiles) {
        this.profiles = (DynamicRangeProfiles) profiles;
    }

    /**
     * An empty input returns the shared empty set. Otherwise each profile is looked up in
     * PROFILE_TO_RANGE, and an unmapped profile is passed to checkNotNull with its value in the
     * message. The result is returned unmodifiable.
     */
    public static Set<DynamicRange> toDynamicRanges(Set<Long> profileSet) {
        if (profileSet.isEmpty()) {
            return Collections.emptySet();
        }
        HashSet<DynamicRange> ranges = new HashSet<>(profileSet.size());
        for (Long profile : profileSet) {
            long longValue = profile;
            DynamicRange range = (DynamicRange) DynamicRangeConversions.PROFILE_TO_RANGE.get(profile);
            Preconditions.checkNotNull(range, "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
            ranges.add(range);
        }
        return Collections.unmodifiableSet(ranges);
    }

    @Override
    public final Set<DynamicRange> getSupportedDynamicRanges() {
        return toDynamicRanges(profiles.getSupportedProfiles());
    }

    @Override
    public final Set<DynamicRange> getCaptureRequestConstraints(DynamicRange dynamicRange) {
        // The range is first mapped back to a profile. A null profile is reported to checkArgument
        // as unsupported before the platform is queried.
        Long profile = DynamicRangeConversions.toProfile(dynamicRange, profiles);
        boolean supported = profile != null;
        Preconditions.checkArgument(supported, "DynamicRange is not supported: " + dynamicRange);
        return toDynamicRanges(profiles.getProfileCaptureRequestConstraints(profile));
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return profiles;
    }
}
