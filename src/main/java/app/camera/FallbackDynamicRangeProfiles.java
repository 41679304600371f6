/*
 * Answers every query with the single-element SDR set. Any range other than SDR passed to
 * getCaptureRequestConstraints is reported to checkArgument as unsupported.
 */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat;
import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

// Used where the camera reports no dynamic range profiles: only SDR is supported
public final class FallbackDynamicRangeProfiles implements DynamicRangeProfilesApi {
    public static final DynamicRangesCompat FALLBACK_PROFILER = new DynamicRangesCompat(new FallbackDynamicRangeProfiles());
    public static final Set<DynamicRange> SUPPORTED_RANGES = Collections.singleton(DynamicRange.SDR);

    @Override
    public final Set<DynamicRange> getSupportedDynamicRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public final Set<DynamicRange> getCaptureRequestConstraints(DynamicRange dynamicRange) {
        // equals is called on the SDR constant, so the argument itself is never dereferenced here.
        boolean supported = DynamicRange.SDR.equals(dynamicRange);
        Preconditions.checkArgument(supported, "DynamicRange is not supported: " + dynamicRange);
        return SUPPORTED_RANGES;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }
}
