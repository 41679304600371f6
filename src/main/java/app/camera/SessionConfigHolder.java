/*
 * Thin holder that builds a SessionConfigWrapper from its arguments and delegates equality to it.
 */
package app.camera;

import java.util.ArrayList;

import android.hardware.camera2.CameraCaptureSession;
import java.util.concurrent.Executor;

public final class SessionConfigHolder {
    public final SessionConfigWrapper config;

    public SessionConfigHolder(ArrayList<OutputConfigHolder> outputConfigs, Executor executor,
            CameraCaptureSession.StateCallback stateCallback) {
        config = new SessionConfigWrapper(outputConfigs, executor, stateCallback);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionConfigHolder)) {
            return false;
        }
        SessionConfigWrapper otherConfig = ((SessionConfigHolder) other).config;
        return config.equals(otherConfig);
    }

    @Override
    public final int hashCode() {
        // Hashes the same platform object that SessionConfigWrapper.hashCode uses, so holders that
        // are equal also hash equally.
        return config.sessionConfiguration.hashCode();
    }
}
