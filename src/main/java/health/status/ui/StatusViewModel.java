/*
 * Builds the status screen's shared state from three sources. The first combines the enrollment,
 * SIM state, folder, registration and upload flows through ResultBuilder. The second, uiState,
 * holds the send result, and the third joins the connection status with an enrollment flow through
 * CallStatusContinuation. StatusUiStateCreator merges the three into one StatusUiState, shared in
 * the view model's scope as statusState.
 */
package health.status.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.calls.originate.CallStatusContinuation;
import app.calls.originate.ClickDependencies;

import e6.L_2;
import e6.Q_2;
import e6.W_2;
import e6.j0_2;

import app.recording.EnrollmentService;
import app.recording.FolderSource;
import app.recording.RecordingQuery;
import app.recording.RecordingUploader;

import app.settings.ui.ResultBuilder;

import kotlinx.coroutines.flow.SharingStarted;

/** Combines the local stores, the send result and the click-to-call status into the screen's state. */
public final class StatusViewModel extends ViewModel {

    public final EnrollmentService repository;
    public final RecordingQuery workSimSource;
    public final RecordingUploader uploader;
    public final j0_2 uiState;
    public final Q_2 statusState;

    public StatusViewModel(
        EnrollmentService repository,
        RecordingQuery workSimSource,
        FolderSource folderSource,
        RecordingUploader uploader,
        ClickDependencies clickToCallStatus
    ) {
        super();

        this.repository = repository;
        this.workSimSource = workSimSource;
        this.uploader = uploader;

        // Built from SendIdle.INSTANCE; as the second element of the final combination, its value
        // becomes the send field of each StatusUiState.
        this.uiState = W_2.b(SendIdle.INSTANCE);

        // Click-to-call status combined with the enrollment recheck flow.
        kotlinx.coroutines.flow.Flow recheck = repository.observeEnrollment();
        kotlinx.coroutines.flow.Flow callStatus = clickToCallStatus.connection.status;
        CallStatusContinuation continuation = new CallStatusContinuation(clickToCallStatus, null);
        e6.h_2 clickToCall = W_2.h(new L_2(callStatus, recheck, continuation));

        kotlinx.coroutines.flow.Flow enrollment = repository.observeEnrollment();
        kotlinx.coroutines.flow.Flow state = workSimSource.observeState();
        kotlinx.coroutines.flow.Flow folders = workSimSource.observeFolders();
        kotlinx.coroutines.flow.Flow folder = folderSource.getRegistration();
        kotlinx.coroutines.flow.Flow uploads = uploader.observeStatus();
        ResultBuilder builder = new ResultBuilder(1, null);
        kotlinx.coroutines.flow.Flow[] sources = {enrollment, state, folders, folder, uploads};
        O4.c_2 base = new O4.c_2(sources, builder);

        StatusUiStateCreator creator = new StatusUiStateCreator(4, null);
        // This order must match StatusUiStateCreator.h, which casts its arguments to
        // StatusUiState, SendResult and PushStatus in turn; swapping the elements would make those
        // casts fail.
        e6.h_2[] elements = {base, uiState, clickToCall};
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream flows running for five seconds
        // after the last collector leaves and never expires the replayed value; the view model's
        // scope ends the sharing when the view model is cleared.
        this.statusState = W_2.o(new O4.c_2(elements, 5, creator), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
    }

}
