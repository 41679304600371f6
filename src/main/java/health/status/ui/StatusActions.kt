package health.status.ui

import androidx.lifecycle.viewModelScope
import app.calls.sync.SyncResult
import kotlinx.coroutines.launch

/** Sends the waiting calls now; the screen shows the result until the next send. */
fun StatusViewModel.send() {
    viewModelScope.launch {
        uiState.value = when (val result = uploader.sendNow()) {
            SyncResult.Done -> SentResult.INSTANCE
            is SyncResult.NotConnected -> FailedResult(result.code)
            is SyncResult.RetryLater -> FailedResult(result.code)
        }
    }
}

/** Runs the health checks again. */
fun StatusViewModel.recheck() {
    viewModelScope.launch { repository.enroll() }
}
