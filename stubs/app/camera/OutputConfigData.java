/* Stand-in: CameraX's OutputConfigurationCompatApi24Impl.OutputConfigurationParamsApi24 (CameraX is not served): a
   platform OutputConfiguration with the dynamic range profile kept beside it below SDK 33. */
package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigData {
    public final OutputConfiguration outputConfiguration;
    public long dynamicRangeProfile = DynamicRangeProfiles.STANDARD;

    public OutputConfigData(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputConfigData
                && Objects.equals(outputConfiguration, ((OutputConfigData) other).outputConfiguration)
                && dynamicRangeProfile == ((OutputConfigData) other).dynamicRangeProfile;
    }

    @Override
    public int hashCode() {
        return Objects.hash(outputConfiguration, dynamicRangeProfile);
    }
}
