package app.recording

import kotlinx.coroutines.flow.Flow

/** The recordings folder as the setup and call screens choose and show it. */
interface Uploader {
    /** The folder's state ([PickResult]) as it changes. */
    fun observeState(): Flow<Any?>

    /** What the folder picker opens with. */
    fun getRequest(): FolderPickerRequest

    suspend fun load()

    /** Keeps the folder the user picked ([selection] is its tree URI). */
    suspend fun submit(selection: String): EnrollResult

    fun cancel()
}
