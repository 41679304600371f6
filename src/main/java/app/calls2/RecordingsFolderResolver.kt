/*
 * Chooses a PickResult for the recordings folder by trying three sources in order and returning at
 * the first one that applies. A saved SAF tree URI settles the result on its own, as Chosen or
 * AccessLost. Otherwise, if audio media permission is granted, a manual daytime path or the first
 * candidate path that holds files gives Found. If none of these apply, the device snapshot and the
 * permission choose the fallback type, and each fallback carries the result of
 * storage.findRecordingsFolder().
 */
package app.calls2

import android.net.Uri
import android.provider.DocumentsContract
import app.monitor.PermissionChecker
import app.recording.AccessLost
import app.recording.Chosen
import app.recording.Found
import app.recording.FolderLocation
import app.recording.NotAvailableOnPhone
import app.recording.NotChosen
import app.recording.PickResult
import app.recording.Searching
import app.settings.SaveDiscoveredPathWork
import call.recording.Availability
import call.recording.LocationParser
import call.recording.RecordingFolders
import D5.G_2
import timber.log.Timber
import java.util.Locale

/**
 * Поиск папки с записями разговора.
 *
 * Шаги:
 * 1. Если есть сохранённый treeUri — проверяем persisted-разрешение и пробный запрос.
 *    Если прочитать не удалось — возвращаем [AccessLost].
 * 2. Если есть разрешение на медиафайлы: при заданном daytimePath возвращаем [Found] сразу,
 *    иначе ищем среди кандидатов папку с файлами и сохраняем найденный путь.
 * 3. Иначе — запасной путь: [NotAvailableOnPhone], [Searching] или [NotChosen].
 */
class RecordingsFolderResolver(
    private val treeUri: String?,
    private val storage: FolderProvider,
    private val daytimePath: String?,
) {
    suspend fun resolve(): PickResult {
        // ── Шаг 1: SAF-режим ───────────────────────────────────────────────
        if (treeUri != null) {
            // The folder is parsed before access is checked, so Chosen and AccessLost carry the
            // same folder description.
            val folder = FolderProvider.parseTreeUri(storage, treeUri)
            val uri = Uri.parse(treeUri)
            val perms = storage.documents.resolver.persistedUriPermissions
            // Only a persisted grant with read access for this exact URI counts, so a grant
            // without read access gives false.
            val isGranted = perms.any { it.uri == uri && it.isReadPermission }
            val canRead = if (isGranted) {
                // Уверяемся что URI реально читается — одним пробным запросом.
                val doc = DocumentsContract.buildDocumentUriUsingTree(
                    uri, DocumentsContract.getTreeDocumentId(uri),
                )
                // A grant can outlast access to the folder, so one query for the tree root's
                // document id must return a row. A null cursor, an empty cursor or any thrown
                // exception all give false.
                runCatching {
                    storage.documents.resolver.query(
                        doc, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
                        null, null, null,
                    )?.use { it.moveToFirst() } ?: false
                }.getOrDefault(false)
            } else {
                false
            }
            return if (canRead) Chosen(folder) else AccessLost(folder)
        }

        // The snapshot is read once and reused by the fallback at the end.
        val snap = storage.device.read()
        if (storage.media.permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION)) {
            // ── Шаг 2: ручная папка или поиск среди кандидатов ──────────────
            var foundPath: String? = daytimePath
            // A non-null daytimePath skips the search and is used as given.
            if (foundPath == null) {
                val candidates = snap.candidatePaths
                // Paths are normalized, empty ones are dropped and duplicates are removed, so each
                // folder is listed only once. A folder whose listing returns null counts as 0
                // files.
                val folders = candidates
                    .map { LocationParser.normalize(it) }
                    .filter { it.isNotEmpty() }
                    .distinct()
                val fileCounts: Map<String, Int> =
                    if (storage.media.permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION) &&
                        folders.isNotEmpty()
                    ) {
                        folders.associateWith { storage.media.filesIn(it)?.size ?: 0 }
                    } else {
                        emptyMap()
                    }
                // Keys are lowercased so the lookup below ignores case. For example, a candidate
                // "Music/Calls" finds a count stored under "music/calls". If two folders differ
                // only in case, one count overwrites the other.
                val countsByKey = fileCounts.mapKeys {
                    LocationParser.normalize(it.key).lowercase(Locale.ROOT)
                }
                // The original candidate order is kept, so the first candidate with at least one
                // file wins even if a later one holds more.
                val candidateWithFiles = candidates
                    .map { LocationParser.normalize(it) }
                    .firstOrNull { (countsByKey[it.lowercase(Locale.ROOT)] ?: 0) > 0 }
                if (candidateWithFiles != null) {
                    // This runs only when the search found a folder, never for a supplied
                    // daytimePath.
                    G_2.y(storage.store.prefs, SaveDiscoveredPathWork(candidateWithFiles, null))
                    foundPath = candidateWithFiles
                    Timber.d("Папка с записями найдена по каталогу: %s", candidateWithFiles)
                }
            }
            if (foundPath != null) {
                // The display name is the last path segment, so "Music/Calls" gives "Calls", while
                // the key keeps the whole normalized path.
                val name = foundPath.substringAfterLast('/')
                return Found(
                    FolderLocation(
                        key = "media-folder:${LocationParser.normalize(foundPath)}",
                        displayPath = name,
                        looksLikeRecordings = RecordingFolders.isRecordingFolder(name),
                    ),
                )
            }
        }

        // ── Шаг 3: запасной путь ────────────────────────────────────────────
        val quickFallback = storage.findRecordingsFolder()
        // NOT_AVAILABLE is checked before permission, so a phone reported as unavailable gets
        // NotAvailableOnPhone even when permission is granted.
        return when {
            snap.availability == Availability.NOT_AVAILABLE ->
                NotAvailableOnPhone(quickFallback)
            // This branch is reached with permission granted only when no daytimePath was given
            // and no candidate held files.
            storage.media.permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION) ->
                Searching(quickFallback)
            else -> NotChosen(quickFallback)
        }
    }
}
