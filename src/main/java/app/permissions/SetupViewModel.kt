package app.permissions

import androidx.lifecycle.ViewModel
import app.recording.EnrollmentService
import app.recording.Uploader
import kotlinx.coroutines.flow.MutableStateFlow

/** What keeps the setup from finishing, as the setup screen shows it. */
enum class SetupError { PERMISSIONS_DENIED, FOLDER_NOT_CHOSEN, FOLDER_ACCESS_LOST }

/** The errors a chosen or found recordings folder clears. */
val RecordingFolderErrors = setOf(SetupError.FOLDER_NOT_CHOSEN, SetupError.FOLDER_ACCESS_LOST)

/** The setup screen's state: the recordings folder (uploader), the health checks (service) and the error shown. */
class SetupViewModel(val uploader: Uploader, val service: EnrollmentService) : ViewModel() {
    val errors = MutableStateFlow<SetupError?>(null)
}
