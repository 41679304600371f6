package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.push.PushCoordinator
import app.recording.Failure
import app.recording.RetryPolicy as SyncErrorKind

/**
 * Syncs the PUSH token. A [Failure] is retried while fewer than 5 attempts
 * have run, unless the server refused it ([SyncErrorKind.INVALID]).
 */
@HiltWorker
class PushTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val sync: PushCoordinator,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val outcome = sync.syncToken()
        // runAttemptCount starts at 0, so failures retry on attempts 0–4; the run with count 5
        // returns success even on failure, ending the chain.
        return when {
            outcome is Failure &&
                outcome.retry != SyncErrorKind.INVALID &&
                runAttemptCount < 5 -> Result.retry()
            else -> Result.success()
        }
    }
}
