package call.recording

/** Folder paths as the media store gives them ("Music/Recordings/Call/"). */
object LocationParser {
    /** Without leading, trailing or doubled slashes; "" for the root. */
    fun normalize(path: String): String = path.trim().split('/').filter { it.isNotBlank() }.joinToString("/")

    /** The folder a relative path names. */
    fun folderOf(path: String): String = normalize(path)

    /** The enclosing folder, or null for a top-level one. */
    fun parentOf(folder: String): String? = normalize(folder).substringBeforeLast('/', "").ifEmpty { null }

    /** Whether the path names a folder rather than the root. */
    fun isUsable(path: String): Boolean = normalize(path).isNotEmpty()

    fun describe(path: String): String = normalize(path).ifEmpty { "/" }

    /**
     * Whether the folder layout backs a match of [evidence]: a match by time alone needs the
     * file's own folder to be a recordings folder, any other match one of its folders.
     */
    fun matchesBy(path: String, evidence: Evidence): Boolean {
        val folders = normalize(path).split('/').filter { it.isNotEmpty() }
        if (folders.isEmpty()) return false
        return if (evidence == Evidence.TIME_ONLY) RecordingFolders.isRecordingFolder(folders.last())
        else folders.any { RecordingFolders.isRecordingFolder(it) }
    }
}
