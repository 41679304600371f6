/*
 * Checks ClickLedger, a record of executed commands, placed calls and session links. Each of its
 * methods returns a ledger, sometimes the same one, paired with a result. dial links a session to
 * a call placed near the dial time with matching digits, and pruneExpired drops old entries.
 * clickRun decides whether a command may be dialled and records the call, and onDialFailure takes
 * that record back.
 */
package app.dialer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.Duration
import java.time.Instant

class ClickLedgerTest {
    private val t = Instant.parse("2026-12-01T09:00:00Z")

    @Test
    fun dialLinksTheCallPlacedForAPushCommand() {
        // The arguments are, in order: executed commands by id, the last dial time, the placed
        // calls and the session links.
        val ledger = ClickLedger(emptyMap(), t, listOf(
            PlacedCall("c-other", "+7 (912) 000-00-00", t),
            PlacedCall("c-1", "+79001234567", t.plusSeconds(1)),
        ), emptyMap())

        // c-1 was placed 3 s before this dial, and its last nine digits, 001234567, match; c-other
        // has other digits. The linked call leaves placed, the link keeps the dial time, and
        // lastDialAt stays t.
        val (linked, callId) = ledger.dial("s1", "+7 900 123-45-67", t.plusSeconds(4)).let { it.first as ClickLedger to it.second }
        assertEquals("c-1", callId)
        assertEquals(listOf("c-other"), linked.placed.map { it.callId })
        assertEquals(CallLink("c-1", t.plusSeconds(4)), linked.links["s1"])
        assertEquals(t, linked.lastDialAt)

        // The same session gets its call id again and takes no other placed call.
        val again = linked.dial("s1", "+7 900 123-45-67", t.plusSeconds(9))
        // A session that already has a link gets the very same ledger back.
        assertSame(linked, again.first)
        assertEquals("c-1", again.second)

        // Outside the window (2 s before, 15 s after) or with other digits nothing is linked.
        assertNull(ledger.dial("s2", "+79001234567", t.plusSeconds(17)).second)
        assertNull(ledger.dial("s2", "+79001234567", t.minusSeconds(2)).second)
        assertNull(ledger.dial("s2", "+79990000000", t.plusSeconds(2)).second)
        // Numbers of nine digits or more match on their last nine: 8 in place of +7, not a shared prefix.
        assertEquals("c-1", ledger.dial("s4", "8 900 123-45-67", t.plusSeconds(2)).second)
        // The last nine digits here, 001234599, differ from 001234567.
        assertNull(ledger.dial("s4", "+79001234599", t.plusSeconds(2)).second)
        // A blank number takes the earliest call in the window.
        assertEquals("c-other", ledger.dial("s3", "", t.plusSeconds(2)).second)
    }

    @Test
    fun pruneExpiredDropsOldEntries() {
        val ledger = ClickLedger(
            linkedMapOf("old" to t.minus(Duration.ofDays(3)), "new" to t.minus(Duration.ofDays(2))), t,
            listOf(PlacedCall("p-old", "1", t.minusSeconds(60)), PlacedCall("p-new", "1", t.minusSeconds(59))),
            linkedMapOf("s-old" to CallLink("a", t.minus(Duration.ofDays(3))), "s-new" to CallLink("b", t.plusSeconds(5))),
        )
        // Executed commands 3 days old go, while those 2 days old stay. Placed calls 60 s old go,
        // while those 59 s old stay. A link 3 days old goes, while one dated after now stays, and
        // lastDialAt is not touched.
        val pruned = ledger.pruneExpired(t)
        assertEquals(setOf("new"), pruned.executed.keys)
        assertEquals(listOf("p-new"), pruned.placed.map { it.callId })
        assertEquals(setOf("s-new"), pruned.links.keys)
        assertEquals(t, pruned.lastDialAt)
    }

    @Test
    fun clickRunRefusesByItsRulesAndOnDialFailureTakesTheDialBack() {
        val empty = ClickLedger(emptyMap(), null, emptyList(), emptyMap())
        val ready = ClickPhone(true, true)
        // Returns the refusal reason, or null when clickRun does not refuse.
        fun reason(ledger: ClickLedger, command: ClickCommand, dialAt: Instant? = t, phone: ClickPhone = ready, now: Instant = t) =
            (ledger.clickRun(now, command, dialAt, phone).second as? Refuse)?.reason
        val command = ClickCommand("+79161234567", "call-1", "2")

        // Each case breaks one rule: a blank call id, letters in the number, slot "3", no send
        // time, a send time 31 s before now, one 61 s after now, and each ClickPhone flag false in
        // turn.
        assertEquals(RefuseReason.NO_CALL_ID, reason(empty, ClickCommand("+79161234567", " ", null)))
        assertEquals(RefuseReason.BAD_NUMBER, reason(empty, ClickCommand("8 916 abc", "call-1", null)))
        assertEquals(RefuseReason.BAD_SLOT, reason(empty, ClickCommand("+79161234567", "call-1", "3")))
        assertEquals(RefuseReason.NO_SEND_TIME, reason(empty, command, dialAt = null))
        assertEquals(RefuseReason.TOO_OLD, reason(empty, command, now = t.plusSeconds(31)))
        assertEquals(RefuseReason.FROM_FUTURE, reason(empty, command, dialAt = t.plusSeconds(61)))
        assertEquals(RefuseReason.PHONE_BUSY, reason(empty, command, phone = ClickPhone(false, true)))
        assertEquals(RefuseReason.NO_PERMISSION, reason(empty, command, phone = ClickPhone(true, false)))

        val (dialled, dial) = empty.clickRun(t, command, t, ready).let { it.first as ClickLedger to it.second }
        // Slot "2" comes out as the number 2, and the call is recorded as placed at now.
        assertEquals(Dial(2, "+79161234567", "call-1"), dial)
        assertEquals(listOf(PlacedCall("call-1", "+79161234567", t)), dialled.placed)
        // The same command again is refused as done. A different call 4 s after the dial is
        // refused as too frequent.
        assertEquals(RefuseReason.ALREADY_DONE, reason(dialled, command, now = t.plusSeconds(10)))
        assertEquals(RefuseReason.TOO_OFTEN, reason(dialled, ClickCommand("+79161234567", "call-2", null), now = t.plusSeconds(4)))
        // Twenty commands executed between 1 and 20 minutes ago.
        val busyHour = ClickLedger((1..20).associate { "c$it" to t.minusSeconds(60L * it) }, null, emptyList(), emptyMap())
        assertEquals(RefuseReason.TOO_MANY, reason(busyHour, command))

        // A dial the system did not start is taken back: the same command may run again.
        val failed = dialled.onDialFailure(dial as Dial).first as ClickLedger
        assertEquals(emptyList<PlacedCall>(), failed.placed)
        // The rerun at t+6 dials again, whereas before the failure the same command got
        // ALREADY_DONE at t+10.
        assertEquals(Dial(2, "+79161234567", "call-1"), failed.clickRun(t.plusSeconds(6), command, t, ready).second)
    }
}
