/*
 * Carries SettingsStore.saveRegistration across suspension. label and result decide where the
 * method resumes, while enrollment, settings and token give it fields to keep values in between
 * steps.
 */
package app.settings;

import app.recording.Enrollment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuationJ extends ContinuationImpl {
    public Enrollment enrollment;
    public final SettingsStore owner;
    public Object result;
    public int label;
    public SettingsStore settings;
    public String token;

    public SetupContinuationJ(SettingsStore settingsStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveRegistration with null for both leading arguments and this holder, so the
        // method continues from label.
        return this.owner.saveRegistration(null, null, this);
    }
}
