/*
 * Answers every query with the single-element SDR set. Any range other than SDR passed to
 * getCaptureRequestConstraints is reported to checkArgument as unsupported.
 */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

import cameracore.Checks;
import cameracore.DynamicRange;

import lazy.LazyValue;

// Used where the camera reports no dynamic range profiles: only SDR is supported
public final class FallbackDynamicRangeProfiles implements DynamicRangeProfilesApi {
    public static final LazyValue FALLBACK_PROFILER = new LazyValue(11, new FallbackDynamicRangeProfiles());
    public static final Set<DynamicRange> SUPPORTED_RANGES = Collections.singleton(DynamicRange.SDR);

    @Override
    public final Set<DynamicRange> getSupportedDynamicRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public final Set<DynamicRange> getCaptureRequestConstraints(DynamicRange dynamicRange) {
        // equals is called on the SDR constant, so the argument itself is never dereferenced here.
        boolean supported = DynamicRange.SDR.equals(dynamicRange);
        Checks.checkArgument("DynamicRange is not supported: " + dynamicRange, supported);
        return SUPPORTED_RANGES;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }
}
