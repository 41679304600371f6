package call.recording

import app.agent.CallDirection
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RecordingMatcherTest {
    private val zone = ZoneId.of("Europe/Moscow")
    /**
     * The fixed zone lets the 14:30 in file names and the call's start describe the same moment.
     */
    private val start = LocalDateTime.of(2024, 3, 15, 14, 30, 0).atZone(zone).toInstant()
    private val call = CallSession("c1", "+79161234567", CallDirection.INCOMING, null, start, start.plusSeconds(5),
        start.plusSeconds(125), true, Duration.ofSeconds(120), RecordingStatus.EXPECTED, DeliveryStatus.PENDING,
        null, null, "8 916 123-45-67")

    /**
     * By default a file is modified 5 s after the call ends, inside the call's time.
     */
    private fun file(name: String, modified: Instant = start.plusSeconds(130), folder: String? = null, size: Long = 1000) =
        RecordingFile("content://doc/$name", name, size, modified, folder, null)

    private fun match(vararg files: RecordingFile, used: Set<String> = emptySet()) =
        RecordingMatcher.matchCall(call, files.toList(), used, zone)

    @Test
    fun aTimeInTheNameFittingTheCallWins() {
        // The name's 14:30:04 is four seconds after the start, while each other file is excluded
        // for the reason written beside it.
        val right = file("Call_89161234567_20240315_143004.m4a")
        val result = match(
            file("Call_89161234567_20240314_143004.m4a"), // the day before
            file("Call_89035550000_20240315_143006.m4a"), // another number at the same time
            file("Call_89161234567_20240315_143008.m4a", size = 0), // empty
            file("Call_89161234567_20240315_143009.txt"), // not audio
            right,
            file("Call_89161234567_20240315_143002.m4a"), // already attached to another call
            used = setOf("content://doc/Call_89161234567_20240315_143002.m4a"),
        ) as FoundResult
        assertSame(right, result.file)
        assertEquals(Evidence.NAME_TIME, result.evidence)
    }

    @Test
    fun withoutATimeInTheNameTheNumberAndTheFileTimeDecide() {
        val right = file("89161234567.amr")
        // The second file has another number, and the third, though numbered right, was modified
        // an hour after the start.
        val result = match(right, file("+7 903 555-00-00.amr"), file("89161234567 (2).amr", start.plusSeconds(3600))) as FoundResult
        assertSame(right, result.file)
        assertEquals(Evidence.NUMBER, result.evidence)
        // A folder named after the number stands in for a name without one.
        val inFolder = file("Запись.amr", folder = "+7 (916) 123-45-67")
        assertEquals(Evidence.NUMBER, (match(inFolder) as FoundResult).evidence)
    }

    @Test
    fun twoFilesFittingOnlyByTimeAreNotGuessed() {
        // Neither name holds a number or a time, and both modification times fall near the call,
        // so the matcher does not pick one.
        val result = match(file("Запись 1.m4a"), file("Запись 2.m4a", start.plusSeconds(60))) as AmbiguousResult
        assertEquals(2 to Evidence.TIME_ONLY, result.count to result.evidence)
        // A file modified two hours before the start does not fit at all.
        assertSame(MatchNone, match(file("Запись 1.m4a", start.minus(Duration.ofHours(2)))))
    }
}
