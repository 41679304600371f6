/*
 * Wraps an output configuration for camera sessions. The base class holds an OutputConfigData: it
 * returns that holder's outputConfiguration and sets the holder's dynamicRangeProfile field
 * directly. Mirror mode and stream use case do nothing here; OutputConfigWrapperApi33 overrides
 * these methods with platform calls.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

import androidx.core.util.Preconditions;

public class OutputConfigWrapper {
    public final Object wrapped;

    public OutputConfigWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object getOutputConfiguration() {
        Object wrapped = this.wrapped;
        // checkState guards the cast that follows. An instance wrapping a raw OutputConfiguration
        // must be the Api33 subclass, which overrides this method.
        Preconditions.checkState(wrapped instanceof OutputConfigData);
        return ((OutputConfigData) wrapped).outputConfiguration;
    }

    public final Surface getSurface() {
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    public void setDynamicRangeProfile(long profile) {
        ((OutputConfigData) wrapped).dynamicRangeProfile = profile;
    }

    public void setMirrorMode(int mirrorMode) {}

    public void setStreamUseCase(long useCase) {}

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OutputConfigWrapper)) {
            return false;
        }
        Object otherWrapped = ((OutputConfigWrapper) o).wrapped;
        return Objects.equals(wrapped, otherWrapped);
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
