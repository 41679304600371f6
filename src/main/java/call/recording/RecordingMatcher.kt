package call.recording

import app.agent.CallSession
import app.otp.OtpFunction
import java.time.Duration
import java.time.ZoneId
import java.util.Locale
import telephony.calls.RowFilter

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

    /**
     * Scores each new, non-empty audio file against the call and keeps the strongest evidence.
     * Among several files with it, those whose number agreed win; more than one left is ambiguous.
     */
    @JvmStatic
    fun matchCall(session: CallSession, files: List<RecordingFile>, used: Set<String>, zone: ZoneId): MatchResult {
        val end = session.endedAt ?: session.startedAt
        val fresh = RowFilter(used, 1)
        val score = OtpFunction(session, end, zone, 4)
        val scored = files.filter { fresh.invoke(it) as Boolean }.mapNotNull { score.invoke(it) as ScoredCandidate? }
        val best = scored.minOfOrNull { it.evidence } ?: return MatchNone
        val top = scored.filter { it.evidence == best }
        val sure = top.filter { it.numberSame }.ifEmpty { top }
        return if (sure.size == 1) FoundResult(sure[0].file, best) else AmbiguousResult(sure.size, best)
    }
}
