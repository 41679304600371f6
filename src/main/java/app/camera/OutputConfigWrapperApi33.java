/*
 * Variant used on SDK 33 and later, where wrapped is the platform OutputConfiguration itself. Each
 * setter forwards to the matching platform method after getOutputConfiguration checks that type.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;

import androidx.core.util.Preconditions;

public final class OutputConfigWrapperApi33 extends OutputConfigWrapper {

    public OutputConfigWrapperApi33(Object wrapped) {
        super(wrapped);
    }

    @Override
    public final Object getOutputConfiguration() {
        Object wrapped = this.wrapped;
        Preconditions.checkState(wrapped instanceof OutputConfiguration);
        return wrapped;
    }

    /**
     * Unlike the base class, the profile goes straight to the platform configuration rather than
     * to an OutputConfigData field.
     */
    @Override
    public final void setDynamicRangeProfile(long profile) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(profile);
    }

    @Override
    public final void setMirrorMode(int mirrorMode) {
        ((OutputConfiguration) getOutputConfiguration()).setMirrorMode(mirrorMode);
    }

    @Override
    public final void setStreamUseCase(long useCase) {
        // -1 means no stream use case was requested
        if (useCase == -1L) {
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(useCase);
    }
}
