/* Stand-in: CameraX's DynamicRangesCompat (CameraX is not served), around the profiles it is given. */
package androidx.camera.camera2.internal.compat.params;

import app.camera.DynamicRangeProfilesApi;

public final class DynamicRangesCompat {
    public final DynamicRangeProfilesApi impl;

    public DynamicRangesCompat(DynamicRangeProfilesApi impl) {
        this.impl = impl;
    }
}
