package recordings

import androidx.datastore.preferences.core.Preferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.agent.SaveRequest
import app.settings.SettingsStore
import dagger.Lazy
import io.lormevan.agent.lifecycle.RecordingUploadWorker
import java.time.Duration
import kotlinx.coroutines.flow.first

/**
 * Очередь выгрузки найденных записей (также RecordingQueueUploader): ставит [RecordingUploadWorker]
 * на сеть, которую разрешают настройки (любая, мобильная или Wi-Fi).
 */
class UploadScheduler(
    private val connection: SettingsStore,
    private val workManager: Lazy<WorkManager>,
) {
    suspend fun enqueueUpload(delay: Duration) {
        val request = OneTimeWorkRequest.Builder(RecordingUploadWorker::class.java)
            .setInitialDelay(delay)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(networkType(recordingsNetwork())).build())
            .addTag(TAG)
            .build()
        // A run already going keeps its place; the new one follows it.
        workManager.get().enqueueUniqueWork(TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /** The chosen network; until one is chosen, Wi-Fi when the server asked for Wi-Fi only, else any. */
    private suspend fun recordingsNetwork(): SaveRequest {
        val prefs: Preferences = connection.dispatcher.data.first()
        val chosen = prefs[SettingsStore.RECORDINGS_NETWORK_KEY] as String?
        return when {
            chosen != null -> SaveRequest.valueOf(chosen)
            prefs[SettingsStore.RECORDINGS_WIFI_ONLY_KEY] == true -> SaveRequest.WIFI
            else -> SaveRequest.ANY
        }
    }

    private fun networkType(network: SaveRequest): NetworkType = when (network) {
        SaveRequest.ANY -> NetworkType.CONNECTED
        SaveRequest.CELLULAR -> NetworkType.METERED
        SaveRequest.WIFI -> NetworkType.UNMETERED
    }

    companion object {
        const val TAG = "recording-upload"
    }
}
