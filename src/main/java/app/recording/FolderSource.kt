package app.recording

import kotlinx.coroutines.flow.Flow

/** The phone's connection to the PBX as the screens use it: its state, the registration, connect and disconnect. */
interface FolderSource {
    val connectionState: Flow<Any?>
    val registration: Flow<Any?>

    suspend fun connect(text: String): ConnectResult

    suspend fun disconnect()
}

/** What [FolderSource.connect] answers: `Connected(profile)` or a failure with its code. */
interface ConnectResult
