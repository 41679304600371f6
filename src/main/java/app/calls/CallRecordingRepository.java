/*
 * Serves as a demo Uploader for call recordings. A boolean flag starts false, load clears it and
 * submit sets it. observeState returns a state object built from the demo store's state together
 * with that flag. submit ignores its selection and always answers Accepted with the fixed
 * call-recording folder, whose relative path matches the one in getRequest.
 */
package app.calls;

import app.recording.Uploader;
import app.recording.FolderLocation;
import app.recording.FolderPickerRequest;
import app.recording.Accepted;
import app.calls.originate.CallStatusContinuation;

import e6.L_2;
import e6.W_2;
import e6.j0_2;

import C5.C_2;

public final class CallRecordingRepository implements Uploader {

    public final j0_2 recordingEnabled;
    public final L_2 recordingState;

    public static final FolderLocation CALL_RECORDING_URI = new FolderLocation("content://demo/MIUI/sound_recorder/call_rec", "MIUI/sound_recorder/call_rec", true);

    public CallRecordingRepository(final DemoStore demo) {
        this.recordingEnabled = W_2.b(Boolean.FALSE);
        this.recordingState = new L_2(demo.state, recordingEnabled, new CallStatusContinuation(3, null));
    }

    @Override
    public final e6.h_2 observeState() {
        return this.recordingState;
    }

    @Override
    public final FolderPickerRequest getRequest() {
        return new FolderPickerRequest(null, "MIUI/sound_recorder/call_rec");
    }

    @Override
    public final Object load(final kotlin.coroutines.Continuation continuation) {
        // Resets to false on each load, so an earlier submit does not carry over.
        this.recordingEnabled.k(null, Boolean.FALSE);
        return C_2.a;
    }

    @Override
    public final Object submit(final String selection, final kotlin.coroutines.Continuation continuation) {
        this.recordingEnabled.k(null, Boolean.TRUE);
        return new Accepted(CallRecordingRepository.CALL_RECORDING_URI, null);
    }

    @Override
    public final void cancel() {
    }
}
