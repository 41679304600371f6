package call.recording

import java.time.Duration
import java.util.Locale

/** Matches a call to one of a folder's recording files. */
object RecordingMatcher {
    /** How far a local time in a file name may stand outside the call. */
    @JvmField
    val timeTolerance: Duration = Duration.ofMinutes(2)

    /** How far an instant in a file name may stand from the call's start or end. */
    @JvmField
    val instantTolerance: Duration = Duration.ofMinutes(1)

    /** How long after the call's end a file may still have been written. */
    @JvmField
    val lateTolerance: Duration = Duration.ofMinutes(5)

    /** The least difference allowed between a file's length and the call's. */
    @JvmField
    val minDurationTolerance: Duration = Duration.ofSeconds(20)

    /** File extensions of recordings. */
    @JvmField
    val SUPPORTED: Set<String> = setOf("mp3", "m4a", "amr", "awb", "3gp", "3gpp", "aac", "wav", "ogg", "opus", "flac", "mp4")

    @JvmStatic
    fun isSupported(name: String): Boolean = name.substringAfterLast('.', "").lowercase(Locale.ROOT) in SUPPORTED

    @JvmStatic
    fun isAudioFile(name: String): Boolean = isSupported(name)
}
