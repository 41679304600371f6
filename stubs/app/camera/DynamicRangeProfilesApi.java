/* Stand-in: CameraX's DynamicRangesCompat.DynamicRangeProfilesCompatImpl (CameraX is not served). */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

import androidx.camera.core.DynamicRange;

public interface DynamicRangeProfilesApi {
    Set<DynamicRange> getSupportedDynamicRanges();

    Set<DynamicRange> getCaptureRequestConstraints(DynamicRange dynamicRange);

    DynamicRangeProfiles getDynamicRangeProfiles();
}
