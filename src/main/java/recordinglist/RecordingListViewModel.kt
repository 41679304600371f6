/*
 * Turns the repository's folder flow into a `StateFlow` that the calls screen collects.
 */
package recordinglist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.CallSession
import app.recording.RecordingQuery
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The calls screen's state: the local day's calls. */
class RecordingListViewModel(val repository: RecordingQuery) : ViewModel() {
    /**
     * `WhileSubscribed(5_000)` keeps the query running for 5 seconds after the last collector
     * leaves, so a quick re-collection does not restart it.
     */
    val sessions: StateFlow<List<CallSession>> =
        repository.observeFolders().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
