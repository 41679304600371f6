package call.recording

import app.ranges.IntRange
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime

/**
 * A recording file as a source lists it. [id] is its document id in the tree or its media store URI;
 * [folder] is the name of the folder holding it (a recorder may file recordings under the caller's
 * number); [duration] is null where the source does not know it.
 */
class RecordingFile(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val lastModified: Instant,
    @JvmField val folder: String?,
    @JvmField val duration: Duration?,
) {
    override fun toString() = "RecordingFile($name, $size, $lastModified)"
}

/** A time read from a file name: a local [dateTime] or an [instant], its [digits] and where it stands. */
class NameTime(
    @JvmField val dateTime: LocalDateTime?,
    @JvmField val instant: Instant?,
    @JvmField val digits: String,
    @JvmField val range: IntRange,
)

/** A file name pattern for a time; [parser] turns the capture groups into (local time, instant) or null. */
class TimePattern(
    @JvmField val regex: Regex,
    @JvmField val parser: (List<String>) -> Pair<LocalDateTime?, Instant?>?,
)

/** How strongly a file was tied to a call, strongest first. */
enum class Evidence { NAME_TIME, NUMBER, TIME_ONLY }

/** The number in a file name against the call's number. */
enum class Comparison { SAME, DIFFERENT, UNKNOWN }

/** A file that fits a call, with its evidence and whether the number agreed too. */
class ScoredCandidate(
    @JvmField val file: RecordingFile,
    @JvmField val evidence: Evidence,
    @JvmField val numberSame: Boolean,
)

/** The result of matching a call against a folder's files. */
sealed interface MatchResult

class FoundResult(val file: RecordingFile, val evidence: Evidence) : MatchResult

/** Several files fit equally well; none is taken. */
class AmbiguousResult(val count: Int, val evidence: Evidence) : MatchResult

data object MatchNone : MatchResult
