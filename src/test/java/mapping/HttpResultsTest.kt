package mapping

import app.agent.HealthCode
import app.push2.PushTestAnswer
import app.push2.PushTestReply
import app.recording.After
import app.recording.RetryPolicy
import java.time.Duration
import operations.OperationKind
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpResultsTest {
    private fun code(kind: OperationKind, status: Int, error: String?) = HttpResults.toSaveResult(kind, status, error, null).code

    @Test
    fun connectRefusalsNameTheKeyProblem() {
        assertEquals(HealthCode.KEY_INVALID, code(OperationKind.CONNECT, 404, "key_invalid"))
        assertEquals(HealthCode.KEY_EXPIRED, code(OperationKind.CONNECT, 410, "key_expired"))
        assertEquals(HealthCode.KEY_ALREADY_USED, code(OperationKind.CONNECT, 409, null))
        assertEquals(RetryPolicy.INVALID, HttpResults.toSaveResult(OperationKind.CONNECT, 404, "key_invalid", null).retry)
    }

    @Test
    fun aRevokedOrUnknownDeviceIsDisconnectedAndRejectedContentIsNotRetried() {
        assertEquals(HealthCode.DEVICE_DISCONNECTED, code(OperationKind.SUMMARY, 401, "device_revoked"))
        assertEquals(HealthCode.DEVICE_DISCONNECTED, code(OperationKind.PING, 401, "unauthorized"))
        val rejected = HttpResults.toSaveResult(OperationKind.SUMMARY, 422, "summary_rejected", null)
        assertEquals(HealthCode.SUMMARY_REJECTED, rejected.code)
        assertEquals(RetryPolicy.INVALID, rejected.retry)
    }

    @Test
    fun serverFaultsAndTooManyRequestsAreRetriedAfterRetryAfter() {
        val busy = HttpResults.toSaveResult(OperationKind.SUMMARY, 429, null, Duration.ofSeconds(30))
        assertEquals(After(Duration.ofSeconds(30)), busy.retry)
        val fault = HttpResults.toSaveResult(OperationKind.HEALTH, 500, "server_error", null)
        assertEquals(HealthCode.SERVER_ERROR, fault.code)
        assertEquals(RetryPolicy.NONE, fault.retry)
    }

    @Test
    fun pushTestAnswersFollowTheServersCodes() {
        assertEquals(PushTestAnswer(PushTestReply.SENT), HttpResults.toPushTestAnswer(202, null, null))
        assertEquals(PushTestAnswer(PushTestReply.NO_TOKEN), HttpResults.toPushTestAnswer(409, "no_token", null))
        assertEquals(PushTestAnswer(PushTestReply.NOT_CONFIGURED), HttpResults.toPushTestAnswer(503, "not_configured", null))
        assertEquals(PushTestAnswer(PushTestReply.TOO_OFTEN, 12L), HttpResults.toPushTestAnswer(429, "too_often", 12L))
    }
}
