/*
 * Checks how HttpResults turns an operation kind, HTTP status, server error code and Retry-After
 * into a save result (a health code plus a retry policy) and into a push-test answer. Most cases
 * call the mapping directly and compare the outcome. The last test loads RetryPolicy and this
 * file's top-level reader again in a class loader of their own, so that nothing in the hierarchy
 * has been initialised before that test picks the order.
 */
package mapping

import app.agent.HealthCode
import app.push2.PushTestAnswer
import app.push2.PushTestReply
import app.recording.After
import app.recording.RetryPolicy
import java.net.URLClassLoader
import java.time.Duration
import operations.OperationKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Reads RetryPolicy.NO_RETRY as CallsApi does; loaded below in a class loader of its own. */
fun readNoRetry(): Any? = RetryPolicy.NO_RETRY

class HttpResultsTest {
    /**
     * Passes no Retry-After and keeps only the health code, for cases where the retry policy is
     * not under test.
     */
    private fun code(kind: OperationKind, status: Int, error: String?) = HttpResults.toSaveResult(kind, status, error, null).code

    @Test
    fun connectRefusalsNameTheKeyProblem() {
        assertEquals(HealthCode.KEY_INVALID, code(OperationKind.CONNECT, 404, "key_invalid"))
        assertEquals(HealthCode.KEY_EXPIRED, code(OperationKind.CONNECT, 410, "key_expired"))
        assertEquals(HealthCode.KEY_ALREADY_USED, code(OperationKind.CONNECT, 409, null))
        // A refused key is final: the same 404 also carries the INVALID retry policy.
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
        // The Retry-After given to the mapping comes back unchanged inside After, for example 30
        // seconds in and After(30 s) out.
        assertEquals(After(Duration.ofSeconds(30)), busy.retry)
        val fault = HttpResults.toSaveResult(OperationKind.HEALTH, 500, "server_error", null)
        assertEquals(HealthCode.SERVER_ERROR, fault.code)
        // With no Retry-After, a 500 gets NONE rather than an After.
        assertEquals(RetryPolicy.NONE, fault.retry)
    }

    @Test
    fun pushTestAnswersFollowTheServersCodes() {
        assertEquals(PushTestAnswer(PushTestReply.SENT), HttpResults.toPushTestAnswer(202, null, null))
        assertEquals(PushTestAnswer(PushTestReply.NO_TOKEN), HttpResults.toPushTestAnswer(409, "no_token", null))
        assertEquals(PushTestAnswer(PushTestReply.NOT_CONFIGURED), HttpResults.toPushTestAnswer(503, "not_configured", null))
        // The 12 passed as the third argument is carried into the answer's second field.
        assertEquals(PushTestAnswer(PushTestReply.TOO_OFTEN, 12L), HttpResults.toPushTestAnswer(429, "too_often", 12L))
    }

    @Test
    fun noRetryIsNoneWhenNoneIsInitialisedFirst() {
        // A 5xx answer without Retry-After makes RetryPolicy.NONE the first of its hierarchy a process initialises.
        val places = listOf(RetryPolicy::class.java, HttpResultsTest::class.java, Unit::class.java).map { it.protectionDomain.codeSource.location }
        // With the platform loader as parent, the app and test classes are loaded and initialised
        // afresh here instead of being shared with the test's own loader; use closes the loader
        // afterwards.
        URLClassLoader(places.toTypedArray(), ClassLoader.getPlatformClassLoader()).use { loader ->
            val none = Class.forName("app.recording.RetryPolicy\$NONE", true, loader).getField("INSTANCE").get(null)
            // assertSame compares identity, so a copy or a null from NO_RETRY would fail.
            assertSame(none, loader.loadClass("mapping.HttpResultsTestKt").getMethod("readNoRetry").invoke(null))
        }
    }
}
