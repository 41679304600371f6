package app.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.HealthCode
import app.recording.Accepted
import app.recording.EnrollmentService
import app.recording.FailedCodeOutcome
import app.recording.PickResult
import app.recording.Uploader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What keeps the setup from finishing, as the setup screen shows it. */
enum class SetupError { PERMISSIONS_DENIED, FOLDER_NOT_CHOSEN, FOLDER_ACCESS_LOST }

/** The errors a chosen or found recordings folder clears. */
val RecordingFolderErrors = setOf(SetupError.FOLDER_NOT_CHOSEN, SetupError.FOLDER_ACCESS_LOST)

/** The setup screen's state: the recordings folder (uploader), the health checks (service) and the error shown. */
class SetupViewModel(val uploader: Uploader, val service: EnrollmentService) : ViewModel() {
    val errors = MutableStateFlow<SetupError?>(null)

    /** The recordings folder's state, as the settings screen shows it. */
    @JvmField
    val pickResult: StateFlow<PickResult?> =
        uploader.observeState().map { it as PickResult? }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The note on the last folder picked: unusual, not kept (with the reason) or the pick cancelled. */
    @JvmField
    val health = MutableStateFlow<HealthCode?>(null)

    /** Keeps the folder the user picked ([treeUri]), then re-runs the checks and calls [onPicked]. */
    fun pick(treeUri: String, onPicked: () -> Unit) {
        viewModelScope.launch {
            health.value = when (val result = uploader.submit(treeUri)) {
                is Accepted -> result.suspiciousCode
                is FailedCodeOutcome -> result.code
            }
            service.enroll()
            onPicked()
        }
    }

    /** The employee went through the maker's background steps: kept as confirmed, then the checks re-run. */
    fun confirmVendorSteps() {
        viewModelScope.launch { service.unenroll() }
    }
}
