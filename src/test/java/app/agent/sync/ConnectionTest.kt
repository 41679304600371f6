package app.agent.sync

import android.app.Notification
import android.app.NotificationManager
import app.agent.AgentGraph
import app.agent.HealthCode
import app.agent.pendingSession
import drain.DrainTrigger
import io.lormevan.agent.lifecycle.AgentService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    private val graph = AgentGraph()
    private val notifications = graph.context.getSystemService(NotificationManager::class.java)!!

    @After
    fun close() = graph.close()

    private fun shown(id: Int): Pair<String?, String?>? = notifications.activeNotifications.firstOrNull { it.id == id }
        ?.notification?.extras?.let { it.getCharSequence(Notification.EXTRA_TITLE)?.toString() to it.getCharSequence(Notification.EXTRA_TEXT)?.toString() }

    @Test
    fun aRevokedDeviceWithoutTheAgentRunningGetsTheNotice() = runBlocking {
        graph.pair()
        graph.server.revokeAll()
        graph.dao.upsert(pendingSession("call-1"))

        graph.drain.runUploadCycle(DrainTrigger.NEW_ITEM)

        assertFalse(graph.settings.isRegistered())
        assertEquals(HealthCode.DEVICE_DISCONNECTED, graph.settings.connectionState.first())
        assertTrue(graph.dao.getPendingSessions().isEmpty())
        assertFalse(AgentService.running)
        assertEquals("Агент остановлен", shown(1)?.first)
        assertTrue(shown(1)!!.second!!.startsWith("Сервер отключил телефон"))
    }
}
