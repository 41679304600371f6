package app.agent.tasks

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import io.lormevan.agent.lifecycle.RecordingSearchWorker
import java.time.Duration

/** Queues the recording searches of calls, one unique chain per call. */
class RecordingSearchScheduler {
    /** A search for call [uuid], attempt [directCallId], poll [looks] of that attempt, after [pollDelay]. */
    fun buildRequest(uuid: String, directCallId: Int, pollDelay: Duration, looks: Int): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<RecordingSearchWorker>()
            .setInitialDelay(pollDelay)
            .addTag(TAG)
            .setInputData(workDataOf("uuid" to uuid, "attempt" to directCallId, "looks" to looks))
            .build()

    /**
     * Queues the next search of the call after the one running: it is appended to the call's
     * chain, which starts afresh if the last search failed or was cancelled.
     */
    fun enqueue(workManager: WorkManager, uuid: String, attempt: Int, delay: Duration, looks: Int) {
        workManager.enqueueUniqueWork("recording-search-$uuid", ExistingWorkPolicy.APPEND_OR_REPLACE,
            buildRequest(uuid, attempt, delay, looks))
    }

    companion object {
        const val TAG = "recording-search"
    }
}
