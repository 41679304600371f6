/*
 * Runs the recordings-folder lookup on Dispatchers.IO rather than the caller's thread, and builds
 * a fresh RecordingsFolderResolver on every call so that no state carries over between launches.
 */
package app.calls2

import app.recording.PickResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Запускает [RecordingsFolderResolver] в IO dispatcher и возвращает результат поиска.
 *
 * [retryKey] лаунчером не используется.
 */
class RecordingsFolderLookupLauncher(
    private val storage: FolderProvider,
) {
    suspend fun launch(
        treeUri: String?,
        daytimePath: String?,
        @Suppress("UNUSED_PARAMETER") retryKey: Int,
    ): PickResult =
        withContext(Dispatchers.IO) {
            // Both nullable inputs are passed through unchanged, and the resolver decides which
            // branch applies.
            RecordingsFolderResolver(
                treeUri = treeUri,
                storage = storage,
                daytimePath = daytimePath,
            ).resolve()
        }
}
