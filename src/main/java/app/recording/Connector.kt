package app.recording

import androidx.datastore.preferences.core.Preferences
import app.agent.SaveRequest
import app.agent.SimSlot
import app.agent.UploadSettings
import kotlinx.coroutines.flow.Flow

/** The connection settings the settings screen shows and changes (implemented by SettingsStore). */
interface Connector {
    val workSimPreference: Flow<SimSlot>
    val uploadSettings: Flow<UploadSettings>

    suspend fun setWorkSim(slot: SimSlot): Preferences

    suspend fun setRecordingsNetwork(network: SaveRequest): Preferences
}
