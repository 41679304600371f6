/*
 * Holds the suspended state of SettingsStore.isRegistered. result keeps the value delivered on
 * resumption, and label marks the step to continue from.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearStateContinuationF extends ContinuationImpl {
    public final SettingsStore owner;
    public Object result;
    public int label;

    public ClearStateContinuationF(SettingsStore settingsStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // Re-enters isRegistered with this object, so the method resumes from label rather than
        // from its first step.
        return this.owner.isRegistered(this);
    }
}
