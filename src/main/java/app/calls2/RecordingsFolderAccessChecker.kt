package app.calls2

import android.content.Intent
import android.net.Uri
import app.agent.HealthCode
import app.recording.Accepted
import app.recording.EnrollResult
import app.recording.FailedCodeOutcome
import app.settings.SaveRecordingsFolderWork
import call.recording.RecordingMatcher
import D5.G_2
import e6.W_2
import timber.log.Timber

/**
 * Сохранение доступа к выбранной в SAF папке записей.
 *
 * Шаги:
 * 1. Берёт persisted permission; при отказе возвращает [HealthCode.RECORDINGS_FOLDER_ACCESS_LOST].
 * 2. Освобождает прежний treeUri и сохраняет новый в prefs.
 * 3. Возвращает [EnrollResult] с данными папки; если папка не похожа на папку записей —
 *    с кодом [HealthCode.RECORDINGS_FOLDER_UNUSUAL].
 */
class RecordingsFolderAccessChecker(
    private val storage: FolderProvider,
    private val treeUri: String,
) {
    suspend fun check(): EnrollResult {
        // 1. Берём persisted permission.
        try {
            // The grant is taken first. On failure nothing is released or saved, so the previous
            // folder stays in place.
            storage.documents.resolver.takePersistableUriPermission(
                Uri.parse(treeUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        } catch (e: SecurityException) {
            Timber.i(e, "Разрешение на папку не сохранилось")
            return FailedCodeOutcome(HealthCode.RECORDINGS_FOLDER_ACCESS_LOST)
        }

        // 2. Освобождаем прежний treeUri, если менялась папка записей.
        val previous = W_2.j(storage.store.folderUriFlow)
        // Re-picking the same tree keeps its grant. Releasing it would drop the grant just taken.
        if (previous != null && previous != treeUri) {
            // A failed release is ignored, because the new folder is already granted.
            runCatching {
                storage.documents.resolver.releasePersistableUriPermission(
                    Uri.parse(previous), Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }
        }

        // 3. Сохраняем treeUri в prefs.
        G_2.y(storage.store.prefs, SaveRecordingsFolderWork(treeUri, null))
        // Signals a folder change only after the new treeUri is saved.
        storage.changeCounter.value = storage.changeCounter.value + 1

        // 4. Возвращаем состояние папки для UI.
        val folder = FolderProvider.parseTreeUri(storage, treeUri)
        // A null listing is treated as empty, so only the folder name decides.
        val children = storage.documents.listChildren(treeUri) ?: emptyList()
        val hasAudio = children.any { RecordingMatcher.isAudioFile(it.document.name) }

        // A matching name or one audio file is enough. UNUSUAL is a hint only, and the folder is
        // still accepted.
        val recognized = folder.looksLikeRecordings || hasAudio
        Timber.d(
            "Выбрана папка записей %s, похожа на папку записей: %s",
            folder.displayPath, recognized,
        )
        return Accepted(
            folder = folder,
            suspiciousCode = if (!recognized) HealthCode.RECORDINGS_FOLDER_UNUSUAL else null,
        )
    }
}
