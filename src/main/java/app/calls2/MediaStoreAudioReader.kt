package app.calls2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.monitor.PermissionChecker
import call.recording.LocationParser
import call.recording.RecordingFile
import java.time.Duration
import java.time.Instant

/** Audio files of the media store, by folder (relative path) or by time. */
class MediaStoreAudioReader(private val context: Context, val permissions: PermissionChecker) {

    /** The audio files directly in [path], or null without media access or a cursor. */
    fun filesIn(path: String): List<RecordingFile>? =
        query("${MediaStore.MediaColumns.RELATIVE_PATH} = ?", arrayOf(LocationParser.normalize(path) + "/"))
            ?.map { it.second }

    /** The audio files modified within [window] of [time], each with its relative path. */
    fun filesAround(time: Instant, window: Duration = searchWindow): List<Pair<String, RecordingFile>>? =
        query("${MediaStore.MediaColumns.DATE_MODIFIED} BETWEEN ? AND ?",
            arrayOf(time.minus(window).epochSecond.toString(), time.plus(window).epochSecond.toString()))

    /** The file as the media store holds it now, or null. */
    fun file(uri: Uri): RecordingFile? = query(null, null, uri)?.firstOrNull()?.second

    private fun query(selection: String?, args: Array<String>?, uri: Uri = base): List<Pair<String, RecordingFile>>? {
        if (!permissions.isGranted(PermissionChecker.MEDIA_AUDIO_PERMISSION)) return null
        return runCatching {
            context.contentResolver.query(uri, PROJECTION, selection, args, null)?.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(5) ?: ""
                        val duration = if (cursor.isNull(4)) null else Duration.ofMillis(cursor.getLong(4))
                        add(path to RecordingFile(
                            ContentUris.withAppendedId(base, cursor.getLong(0)).toString(),
                            cursor.getString(1) ?: "", cursor.getLong(2), Instant.ofEpochSecond(cursor.getLong(3)),
                            LocationParser.normalize(path).substringAfterLast('/'), duration,
                        ))
                    }
                }
            }
        }.getOrNull()
    }

    companion object {
        private val base: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        /** How far from a call the media store is searched for its recording. */
        val searchWindow: Duration = Duration.ofHours(1)

        private val PROJECTION = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.RELATIVE_PATH,
        )
    }
}
