package io.lormevan.agent.lifecycle

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.agent.AgentGraph
import app.agent.AgentHealthCheck
import app.agent.AgentHealthStatus
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.agent.tasks.ServiceHealth
import java.time.Instant
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgentServiceTest {
    private val graph = AgentGraph()
    private val app = shadowOf(graph.context)

    @After
    fun close() = graph.close()

    private fun health(vararg codes: HealthCode) =
        AgentHealthStatus(AgentHealthCheck.entries.zip(codes) { check, code -> HealthCheckResult(check, code) }, Instant.now())

    @Test
    fun theNotificationFollowsTheHealthTheDayAndThePendingUploads() {
        val controller = graph.service(Intent(graph.context, AgentService::class.java)).create()
        val agent = controller.get()
        val notifications = graph.context.getSystemService(NotificationManager::class.java)
        fun shown() = shadowOf(notifications).getNotification(1).extras
            .let { it.getCharSequence(Notification.EXTRA_TITLE).toString() to it.getCharSequence(Notification.EXTRA_TEXT).toString() }
        val day = LocalDate.of(2026, 12, 16)

        agent.onHealthChanged(ServiceHealth(health(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_OK, HealthCode.BACKGROUND_OK), day, 0))
        assertEquals("Агент работает" to "16 декабря · всё отправлено", shown())

        agent.onHealthChanged(
            ServiceHealth(health(HealthCode.SERVER_UNREACHABLE, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN, HealthCode.BACKGROUND_OK), day, 2),
        )
        assertEquals("Проверьте: связь с сервером, папка записей" to "16 декабря · ждут отправки: 2", shown())
        controller.destroy()
    }
}
