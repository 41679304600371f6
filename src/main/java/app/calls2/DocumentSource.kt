package app.calls2

import call.recording.RecordingFile
import java.time.Instant

/**
 * Where recordings are listed. A location is a SAF tree URI or "media-folder:<path>"; a file's id
 * is its document id in the tree, or its media store URI.
 */
interface DocumentSource {
    fun listRecordings(location: String): List<RecordingFile>?

    fun listAllRecordingsWithPaths(callTime: Instant): List<Pair<String, RecordingFile>>?

    fun fileMeta(location: String, file: RecordingFile): RecordingFile?

    fun resolveMime(id: String): String?
}

/** A file and its MIME type. */
class RecordingAndMime(val file: RecordingFile, val mime: String?)
