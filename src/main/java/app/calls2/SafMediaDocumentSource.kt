/*
 * Lists recordings from a media-store location, marked by MEDIA_PREFIX and passed to the media
 * reader, or from a SAF tree read through the document provider. Tree listings cache each file's
 * MIME type by document id for resolveMime.
 */
package app.calls2

import android.net.Uri
import android.provider.DocumentsContract
import call.recording.RecordingFile
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/** Recordings from a SAF tree (its top folder and the folders in it) or from the media store. */
class SafMediaDocumentSource(
    private val documents: DocumentProvider,
    private val media: MediaStoreAudioReader,
) : DocumentSource {
    /** The MIME types the tree listings gave, by document id. */
    private val listedMimes = ConcurrentHashMap<String, String>()

    override fun listRecordings(location: String): List<RecordingFile>? {
        if (location.startsWith(MEDIA_PREFIX)) return media.filesIn(location.removePrefix(MEDIA_PREFIX))
        val tree = Uri.parse(location)
        // A failed or null top listing gives null rather than an empty list, so an unreadable tree
        // stays distinct from an empty one.
        val top = runCatching { documents.list(tree, DocumentsContract.getTreeDocumentId(tree)) }.getOrNull()
            ?: return null
        // Some recorders file recordings in a folder per number, one level down.
        return top.flatMap { entry ->
            if (!entry.isDirectory) listOf(toFile(entry, null))
            else documents.list(tree, entry.documentId).orEmpty()
                .filter { !it.isDirectory }.map { toFile(it, entry.name) }
        }
    }

    override fun listAllRecordingsWithPaths(callTime: Instant): List<Pair<String, RecordingFile>>? =
        media.filesAround(callTime)

    /**
     * Name, size and time are read again from the document, while folder and duration carry over
     * from file.
     */
    override fun fileMeta(location: String, file: RecordingFile): RecordingFile? {
        if (location.startsWith(MEDIA_PREFIX)) return media.file(Uri.parse(file.id))
        val entry = documents.entry(DocumentsContract.buildDocumentUriUsingTree(Uri.parse(location), file.id))
            ?: return null
        return RecordingFile(file.id, entry.name, entry.size, entry.modified, file.folder, file.duration)
    }

    /**
     * Ids not cached from a listing are parsed as URIs for the content resolver, and a failure
     * there gives null.
     */
    override fun resolveMime(id: String): String? = listedMimes[id]
        ?: runCatching { documents.resolver.getType(Uri.parse(id)) }.getOrNull()

    private fun toFile(entry: FolderEntry, folder: String?): RecordingFile {
        // A null MIME type is not stored, since ConcurrentHashMap holds no null values.
        entry.mimeType?.let { listedMimes[entry.documentId] = it }
        return RecordingFile(entry.documentId, entry.name, entry.size, entry.modified, folder, null)
    }

    companion object {
        const val MEDIA_PREFIX = "media-folder:"
    }
}
