/*
 * Plain JVM checks of two display rules: how a server address is formatted and how health checks
 * are ordered.
 */
package app.settings.ui

import app.agent.AgentHealthStatus
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.format.PathFormatter
import app.sims.SimOrderComparator
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingsRulesTest {
    @Test
    fun theServerShowsWithoutSchemeAndTrailingSlash() {
        // Both the scheme and the trailing slash are dropped, while the port and path stay. An
        // address without a scheme comes back unchanged, and null gives null.
        assertEquals("pbx.example.ru:8443/agent", PathFormatter.formatPath("https://pbx.example.ru:8443/agent/"))
        assertEquals("127.0.0.1:8080", PathFormatter.formatPath("127.0.0.1:8080"))
        assertNull(PathFormatter.formatPath(null))
    }

    @Test
    fun checksNeedingAttentionComeFirstTheRestInTheirOrder() {
        val health = AgentHealthStatus.withCheckedAt(
            listOf(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_DENIED, HealthCode.RECORDINGS_FOLDER_SEARCHING, HealthCode.BACKGROUND_VENDOR_STEPS),
            Instant.EPOCH,
        )
        // The input starts with SERVER_OK. After sorting, the denied call access leads and
        // SERVER_OK comes last.
        val sorted = (health.checks as List<*>).sortedWith(SimOrderComparator()).map { (it as HealthCheckResult).code }
        assertEquals(
            listOf(HealthCode.CALL_ACCESS_DENIED, HealthCode.BACKGROUND_VENDOR_STEPS, HealthCode.RECORDINGS_FOLDER_SEARCHING, HealthCode.SERVER_OK),
            sorted,
        )
    }
}
