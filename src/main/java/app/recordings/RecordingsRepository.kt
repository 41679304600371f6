package app.recordings

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.lormevan.agent.lifecycle.PushTokenWorker

/** Queues the push-token upload ([PushTokenWorker]) for when a network is up. */
object RecordingsRepository {
    const val TOKEN_WORK = "push-token-upload"

    private val online = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** After pairing or a new token: a newer upload replaces one still waiting. */
    @JvmStatic
    fun scheduleTokenUpload(workManager: WorkManager) {
        enqueue(workManager, ExistingWorkPolicy.REPLACE)
    }

    /** The server answers again: an upload still waiting or retrying keeps its place, else a new one goes. */
    @JvmStatic
    fun onServerReachable(workManager: WorkManager) {
        enqueue(workManager, ExistingWorkPolicy.KEEP)
    }

    private fun enqueue(workManager: WorkManager, policy: ExistingWorkPolicy) {
        val request = OneTimeWorkRequest.Builder(PushTokenWorker::class.java).setConstraints(online).build()
        workManager.enqueueUniqueWork(TOKEN_WORK, policy, request)
    }
}
