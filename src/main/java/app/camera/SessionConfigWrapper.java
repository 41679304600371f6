/*
 * Builds a platform SessionConfiguration from a list of wrapped outputs. The constructor unwraps
 * each holder's OutputConfiguration and creates a regular session with the given executor and
 * state callback. It then rewraps each output the configuration reports, choosing the wrapper
 * class by SDK level. Equality and hashing delegate to the platform configuration.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import android.hardware.camera2.CameraCaptureSession;
import java.util.concurrent.Executor;

public final class SessionConfigWrapper {
    public final SessionConfiguration sessionConfiguration;

    public SessionConfigWrapper(ArrayList<OutputConfigHolder> outputConfigs, Executor executor,
            CameraCaptureSession.StateCallback stateCallback) {
        int size = outputConfigs.size();
        ArrayList<OutputConfiguration> outputs = new ArrayList<>(size);
        for (OutputConfigHolder holder : outputConfigs) {
            // Each holder's wrapper must match the object it wraps, because getOutputConfiguration
            // checks the type before casting.
            outputs.add((OutputConfiguration) holder.wrapper.getOutputConfiguration());
        }
        // Session type 0 is SessionConfiguration.SESSION_REGULAR.
        sessionConfiguration = new SessionConfiguration(0, outputs, executor, stateCallback);
        List<OutputConfiguration> configured = sessionConfiguration.getOutputConfigurations();
        ArrayList<OutputConfigHolder> wrappedOutputs = new ArrayList<>(configured.size());
        for (OutputConfiguration configuration : configured) {
            OutputConfigHolder holder;
            if (configuration == null) {
                holder = null;
            } else {
                OutputConfigWrapper wrapper;
                // SDK 33 and later wrap the platform object directly. Older levels put it inside
                // OutputConfigData so a dynamic range profile can be stored beside it. Null
                // entries stay null.
                if (Build.VERSION.SDK_INT >= 33) {
                    wrapper = new OutputConfigWrapperApi33(configuration);
                } else {
                    wrapper = new OutputConfigWrapper(new OutputConfigData(configuration));
                }
                holder = new OutputConfigHolder(wrapper);
            }
            wrappedOutputs.add(holder);
        }
        // The wrapped view of the session's outputs is built but not kept
        Collections.unmodifiableList(wrappedOutputs);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionConfigWrapper)) {
            return false;
        }
        SessionConfiguration otherConfiguration = ((SessionConfigWrapper) other).sessionConfiguration;
        return Objects.equals(sessionConfiguration, otherConfiguration);
    }

    @Override
    public final int hashCode() {
        return sessionConfiguration.hashCode();
    }
}
