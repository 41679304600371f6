package sync

import app.agent.SimSlot
import app.calls.sync.SyncResult
import app.recording.RecordingUploader
import app.settings.SettingsStore
import drain.DrainTrigger
import kotlinx.coroutines.flow.Flow

/** The status screen's sending over the settings' work SIM and the upload scheduler. */
class StatusUploader(private val settings: SettingsStore, private val scheduler: UploadScheduler) : RecordingUploader {
    override fun observeStatus(): Flow<SimSlot> = settings.workSimPreference

    override suspend fun sendNow(): SyncResult = scheduler.runUploadCycle(DrainTrigger.NEW_ITEM)
}
