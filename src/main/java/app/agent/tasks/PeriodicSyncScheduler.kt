package app.agent.tasks

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import dagger.Lazy
import io.lormevan.agent.lifecycle.PeriodicSyncWorker
import java.util.concurrent.TimeUnit

/** Plans [PeriodicSyncWorker] as one unique periodic work. */
class PeriodicSyncScheduler(private val workManager: Lazy<Any>) {
    /** Every 15 minutes, WorkManager's shortest period; a sync already planned keeps its schedule. */
    fun schedule() {
        val request = PeriodicWorkRequest.Builder(PeriodicSyncWorker::class.java, 15, TimeUnit.MINUTES).build()
        (workManager.get() as WorkManager).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        const val WORK_NAME = "periodic-sync"
    }
}
