/*
 * Checks the pure rules of automatic log sending. It covers when AutoLogPolicy asks for a
 * scheduled or a failure send, and how recording a trouble or a send changes AutoLogState. It also
 * covers how LogSlicer parses a log and keeps its newest lines within a character budget.
 */
package app.autolog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.time.Instant

class AutoLogTest {
    private val now = Instant.parse("2026-12-01T12:00:00Z")
    private fun ago(hours: Long, minutes: Long = 0) = now.minus(Duration.ofHours(hours).plusMinutes(minutes))
    /**
     * A trouble, when given, is dated one hour before now.
     */
    private fun state(lastSent: Instant? = null, failures: List<Instant> = emptyList(), trouble: TroubleKind? = null,
                      laterUntil: Instant? = null) =
        AutoLogState(lastSent, failures, trouble, trouble?.let { ago(1) }, laterUntil, null, null, false)

    @Test
    fun shouldSendFollowsSwitchPauseTroubleAndSpacing() {
        assertNull(AutoLogPolicy.shouldSend(false, state(), now))
        assertNull(AutoLogPolicy.shouldSend(true, state(laterUntil = now.plusSeconds(60)), now))
        assertEquals(SendReason.SCHEDULED, AutoLogPolicy.shouldSend(true, state(), now))
        // Scheduled sends are spaced 24 hours apart: 23 hours after the last send is too soon, 24
        // is due.
        assertNull(AutoLogPolicy.shouldSend(true, state(lastSent = ago(23)), now))
        assertEquals(SendReason.SCHEDULED, AutoLogPolicy.shouldSend(true, state(lastSent = ago(24)), now))
        // Trouble: a failure send, unless one went out within the hour or three within the day.
        assertEquals(SendReason.FAILURE,
            AutoLogPolicy.shouldSend(true, state(lastSent = ago(2), trouble = TroubleKind.CRASH), now))
        // The last failure send was 30 minutes ago, inside the hour.
        assertNull(AutoLogPolicy.shouldSend(true,
            state(lastSent = ago(0, 30), failures = listOf(ago(0, 30)), trouble = TroubleKind.CRASH), now))
        // Three failure sends at 5, 4 and 2 hours ago fill the day's allowance.
        assertNull(AutoLogPolicy.shouldSend(true,
            state(lastSent = ago(2), failures = listOf(ago(5), ago(4), ago(2)), trouble = TroubleKind.CRASH), now))
    }

    @Test
    fun recordTroubleKeepsTheFirstAndRecordSendClearsIt() {
        val troubled = AutoLogPolicy.recordTrouble(state(lastSent = ago(30)), TroubleKind.DELIVERY_REJECTED, now)
        assertEquals(TroubleKind.DELIVERY_REJECTED, troubled.trouble)
        assertEquals(now, troubled.troubleAt)
        assertEquals(ago(30), troubled.lastSentAt)
        // A second trouble returns the same state object, keeping the first kind and time.
        assertSame(troubled, AutoLogPolicy.recordTrouble(troubled, TroubleKind.CRASH, now.plusSeconds(5)))

        // Of the earlier failure sends, the one 25 hours old is dropped, the 3-hour one is kept
        // and now is appended. Trouble and pause are cleared while the health fields stay.
        val sent = AutoLogPolicy.recordSend(troubled.let { AutoLogState(it.lastSentAt, listOf(ago(25), ago(3)),
            it.trouble, it.troubleAt, now, "p", ago(1), true) }, SendReason.FAILURE, now)
        assertEquals(now, sent.lastSentAt)
        assertEquals(listOf(ago(3), now), sent.failureSends)
        assertNull(sent.trouble)
        assertNull(sent.laterUntil)
        assertEquals("p", sent.healthProblem)
        assertTrue(sent.healthReported)
        // A scheduled send leaves the failure list as it was.
        assertEquals(listOf(ago(3)), AutoLogPolicy.recordSend(state(failures = listOf(ago(3))), SendReason.SCHEDULED, now).failureSends)
    }

    @Test
    fun logSlicerKeepsTheNewestLinesWithinTheBudget() {
        val text = "intro\n2026-12-01T10:00:00Z aaa\n\n2026-12-01T10:05:00Z bbbb\nccccc\n"
        // The unstamped intro counts as a line while the blank line is dropped, giving four.
        val lines = LogSlicer.parseLines(text)
        assertEquals(4, lines.size)
        val all = LogSlicer.sliceTail(1000, lines)
        assertEquals(text.replace("\n\n", "\n"), all.text)
        assertEquals(Instant.parse("2026-12-01T10:00:00Z"), all.from)
        assertEquals(Instant.parse("2026-12-01T10:05:00Z"), all.to)
        assertEquals(false, all.cutToTail)

        // "ccccc" takes 6 and the line before it 26: a budget of 31 keeps only the last line,
        // which carries the time of the stamped line before it.
        val tail = LogSlicer.sliceTail(31, lines)
        assertEquals("ccccc\n", tail.text)
        assertEquals(1, tail.lines)
        assertEquals(Instant.parse("2026-12-01T10:05:00Z"), tail.from)
        assertTrue(tail.cutToTail)
        // A budget of 3 is below the 6 of the last line, so nothing is kept.
        assertEquals("", LogSlicer.sliceTail(3, lines).text)
    }
}
