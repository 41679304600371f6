package app.calls.originate;

/**
 * Combines the push connection's status with the health checks into click-to-call's state; each
 * re-check reads the permission again.
 */
public final class CallStatusContinuation extends I5.i_2 implements P5.f_2 {
    public final ClickDependencies dependencies;
    /** 0: click-to-call's state; 3: the demo recordings folder from the scenario and the submitted flag. */
    public final int kind;

    public CallStatusContinuation(ClickDependencies dependencies, G5.d_2 continuation) {
        super(3, continuation);
        this.dependencies = dependencies;
        this.kind = 0;
    }

    public CallStatusContinuation(int kind, G5.d_2 continuation) {
        super(3, continuation);
        this.dependencies = null;
        this.kind = kind;
    }

    @Override
    public Object p(Object result) {
        return null;
    }

    @Override
    public Object i(Object tokenSent, Object health, Object continuation) {
        if (kind == 3) {
            // The attention scenario has no folder until one is submitted.
            return tokenSent == app.calls.CallRecordingState.ATTENTION && !Boolean.TRUE.equals(health)
                    ? new app.recording.NotChosen(new app.recording.FolderPickerRequest(null, "MIUI/sound_recorder/call_rec"))
                    : new app.recording.Chosen(app.calls.CallRecordingRepository.CALL_RECORDING_URI);
        }
        return dependencies.pushStatus(Boolean.TRUE.equals(tokenSent));
    }
}
