/*
 * Checks the rules the agent's model types enforce in their constructors. It covers which
 * CallSession field combinations are accepted, and how HealthCheckResult derives its status from
 * its code and refuses a code of another check. It also covers how AgentHealthStatus requires one
 * result per check in a fixed order and decides health. Each rejected case is expected as an
 * IllegalArgumentException.
 */
package app.agent

import health.HealthStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.time.Instant

class AgentModelTest {
    private val start = Instant.parse("2026-12-01T10:00:00Z")

    /**
     * The defaults describe an answered, delivered incoming call: answered 5 s after start, ended
     * at 65 s, 60 s of talk and sent at 70 s. Each test argument therefore changes one or two
     * fields of an accepted call.
     */
    private fun session(
        uuid: String = "u1",
        answeredAt: Instant? = start.plusSeconds(5),
        endedAt: Instant? = start.plusSeconds(65),
        answered: Boolean = true,
        talk: Duration = Duration.ofSeconds(60),
        delivery: DeliveryStatus = DeliveryStatus.SENT,
        error: HealthCode? = null,
        sentAt: Instant? = start.plusSeconds(70),
    ) = CallSession(uuid, "+79001234567", CallDirection.INCOMING, null, start, answeredAt, endedAt, answered,
        talk, RecordingStatus.EXPECTED, delivery, error, sentAt, "8 900 123-45-67")

    @Test
    fun callSessionAcceptsConsistentCallsAndRejectsTheRest() {
        assertEquals("u1", session().uuid)
        // An unanswered call is accepted with no answer time, zero talk and a pending summary that
        // has no sent time.
        session(answeredAt = null, answered = false, talk = Duration.ZERO, endedAt = start,
            delivery = DeliveryStatus.PENDING, sentAt = null)
        session(delivery = DeliveryStatus.FAILED, error = HealthCode.SERVER_ERROR, sentAt = null)

        // Each lambda breaks one rule of the default call. For example, case 5 clears the answer
        // time and flag but keeps 60 s of talk, and case 6 marks a summary pending while it still
        // has a sent time.
        val bad = listOf(
            { session(uuid = " ") },
            { session(talk = Duration.ofSeconds(-1)) },
            { session(endedAt = start.minusSeconds(1)) },
            { session(answered = false, talk = Duration.ZERO) },
            { session(answeredAt = start.minusSeconds(1)) },
            { session(answeredAt = null, answered = false) },
            { session(delivery = DeliveryStatus.PENDING) },
            { session(sentAt = null) },
            { session(error = HealthCode.SERVER_ERROR) },
            { session(delivery = DeliveryStatus.FAILED, sentAt = null) },
        )
        // The index in the message names the lambda that failed to throw.
        bad.forEachIndexed { i, make ->
            assertThrows("case $i", IllegalArgumentException::class.java) { make() }
        }
    }

    @Test
    fun checkResultStatusFollowsTheCodeLevel() {
        assertEquals(HealthStatus.OK, HealthCheckResult(AgentHealthCheck.SERVER, HealthCode.SERVER_OK).status)
        assertEquals(HealthStatus.UNKNOWN,
            HealthCheckResult(AgentHealthCheck.RECORDINGS_FOLDER, HealthCode.RECORDINGS_FOLDER_SEARCHING).status)
        assertEquals(HealthStatus.ATTENTION,
            HealthCheckResult(AgentHealthCheck.SERVER, HealthCode.SERVER_UNREACHABLE).status)
        assertEquals(HealthStatus.ATTENTION,
            HealthCheckResult(AgentHealthCheck.CALL_ACCESS, HealthCode.CALL_ACCESS_DENIED).status)
        assertEquals(HealthStatus.UNKNOWN, HealthCheckResult(AgentHealthCheck.BACKGROUND, HealthCode.CHECK_NOT_RUN).status)
        // A code belonging to another check, or one that is no check's code, is refused.
        assertThrows(IllegalArgumentException::class.java) {
            HealthCheckResult(AgentHealthCheck.SERVER, HealthCode.CALL_ACCESS_OK)
        }
        assertThrows(IllegalArgumentException::class.java) {
            HealthCheckResult(AgentHealthCheck.SERVER, HealthCode.CONNECTED)
        }
    }

    @Test
    fun agentHealthStatusNeedsEveryCheckInOrder() {
        // Each code names its own check through it.check, so the results keep the order of this
        // list, which is the order the status requires.
        val ok = listOf(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_OK, HealthCode.BACKGROUND_OK)
            .map { HealthCheckResult(it.check, it) }
        val status = AgentHealthStatus(ok, start)
        assertTrue(status.isHealthy)
        assertEquals(HealthCode.RECORDINGS_FOLDER_OK, status.getResult(AgentHealthCheck.RECORDINGS_FOLDER).code)
        assertEquals(start.plusSeconds(1), AgentHealthStatus.withCheckedAt(status, start.plusSeconds(1)).checkedAt)

        assertThrows(IllegalArgumentException::class.java) { AgentHealthStatus(ok.reversed(), start) }
        assertThrows(IllegalArgumentException::class.java) { AgentHealthStatus(ok.drop(1), start) }

        // A folder still being searched counts as healthy, while a check that has not run does
        // not, although both report UNKNOWN status.
        val searching = ok.toMutableList().apply {
            this[2] = HealthCheckResult(AgentHealthCheck.RECORDINGS_FOLDER, HealthCode.RECORDINGS_FOLDER_SEARCHING)
        }
        assertTrue(AgentHealthStatus(searching, start).isHealthy)
        val notRun = ok.toMutableList().apply { this[0] = HealthCheckResult(AgentHealthCheck.SERVER, HealthCode.CHECK_NOT_RUN) }
        assertFalse(AgentHealthStatus(notRun, start).isHealthy)
        val denied = ok.toMutableList().apply {
            this[1] = HealthCheckResult(AgentHealthCheck.CALL_ACCESS, HealthCode.CALL_LOG_DENIED)
        }
        assertFalse(AgentHealthStatus(denied, start).isHealthy)
    }
}
