/*
 * Drives pairing, disconnection and server-side revocation end to end on Robolectric through an
 * AgentGraph. A test pairs through the connector and takes the start intent the shadow application
 * recorded. It runs AgentService from that intent, then checks settings, the DAO, the tracker,
 * WorkManager and the notification shade. Each test gets its own graph, and the after hook
 * destroys any running service before closing the graph.
 */
package app.agent.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.agent.AgentGraph
import app.agent.Connected
import app.agent.HealthCode
import app.agent.pendingSession
import app.agent.tasks.ServiceHealth
import app.agent.tasks.PeriodicSyncScheduler
import app.agent.waitFor
import app.format.KeyFormatter
import app.recordings.RecordingsRepository
import app.signin.FailedCodeState
import drain.DrainTrigger
import io.lormevan.agent.lifecycle.AgentService
import io.lormevan.agent.lifecycle.PeriodicSyncWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import androidx.work.WorkInfo
import java.time.Instant
import telephony.calls.PhoneState

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    private val graph = AgentGraph()
    /**
     * nextStartedService takes the oldest recorded start intent off the queue, so each read
     * consumes one and returns null when none is left.
     */
    private val app = shadowOf(graph.context)
    private val notifications = graph.context.getSystemService(NotificationManager::class.java)!!
    private var service: ServiceController<AgentService>? = null

    @After
    fun close() {
        // The service is destroyed before the graph closes the scope and database it uses.
        service?.destroy()
        graph.close()
    }

    /** Pairs, then runs the agent service from the start request the connector sent. */
    private suspend fun pairWithRunningAgent(): AgentService {
        graph.connector.connect(graph.key())
        // The recorded intent is delivered by hand as start id 1, since Robolectric does not start
        // services on its own.
        val controller = graph.service(app.nextStartedService).create().startCommand(0, 1)
        service = controller
        // The connector's and the service's first checks ping the server: a test changing the server
        // waits for them, or their answer would stop the session beside the test's own request.
        graph.scope.coroutineContext[Job]!!.children.toList().joinAll()
        waitFor("первая проверка службы") { controller.get().lastNotificationState is ServiceHealth }
        return controller.get()
    }

    /**
     * Title and text of the active notification with this id, or null when none is shown.
     */
    private fun shown(id: Int): Pair<String?, String?>? = notifications.activeNotifications.firstOrNull { it.id == id }
        ?.notification?.extras?.let { it.getCharSequence(Notification.EXTRA_TITLE)?.toString() to it.getCharSequence(Notification.EXTRA_TEXT)?.toString() }

    @Test
    fun aKeyPairsThePhoneAndStartsTheAgent() = runBlocking {
        val result = graph.connector.connect(graph.key())

        assertEquals("ООО Ромашка", (result as Connected).profile.companyName)
        assertTrue(graph.settings.isRegistered())
        assertEquals(AgentService::class.java.name, app.nextStartedService.component!!.className)
        // WorkManager tags work with its worker's class name, so the tag shows which worker the
        // periodic unique work runs.
        val periodic = graph.workManager.getWorkInfosForUniqueWork(PeriodicSyncScheduler.WORK_NAME).get().single()
        assertTrue(periodic.tags.contains(PeriodicSyncWorker::class.java.name))
        // The push token went with the pairing, so no upload of it is queued.
        assertEquals(1, graph.server.pushTokens.size)
        assertTrue(graph.workManager.getWorkInfosForUniqueWork(RecordingsRepository.TOKEN_WORK).get().isEmpty())
        // The health is checked again in the agent's scope; a health not yet reported schedules diagnostics.
        waitFor("проверка после подключения") {
            graph.workManager.getWorkInfosForUniqueWork("diagnostics-state-changed").get().isNotEmpty()
        }
    }

    @Test
    fun aRefusedOrUnreadableKeyAnswersItsCodeAndPairsNothing() = runBlocking {
        // A well-formed link to the server with a code it does not know, then a link whose server
        // value the connector rejects, each return their own code.
        assertEquals(FailedCodeState(HealthCode.KEY_INVALID), graph.connector.connect(KeyFormatter.link(graph.server.address, "ABCD-2345")))
        assertEquals(FailedCodeState(HealthCode.LINK_INVALID), graph.connector.connect("callagent://connect?code=ABCD-2345&server=ftp%3A%2F%2Fx"))
        assertFalse(graph.settings.isRegistered())
        // Neither attempt queued a start of the agent.
        assertNull(app.nextStartedService)
    }

    @Test
    fun disconnectWipesThePhoneAndStopsTheRunningAgent() = runBlocking {
        val agent = pairWithRunningAgent()
        assertEquals(1, shadowOf(agent).lastForegroundNotificationId)
        // A pending summary, a ringing call and a queued upload give disconnect something to wipe
        // and cancel.
        graph.dao.upsert(pendingSession("call-1"))
        graph.tracking.onPhoneStateChanged(PhoneState.RINGING, "+79031112233", null, null, Instant.now())
        graph.drain.scheduleUpload(DrainTrigger.NEW_ITEM)
        // The tracker must differ from the empty snapshot first, or the equality after disconnect
        // would prove nothing.
        assertNotEquals(graph.tracker.snapshotFor(null), graph.tracker.load())

        graph.connector.disconnect()

        assertEquals(0, graph.server.deviceCount())
        assertFalse(graph.settings.isRegistered())
        assertTrue(graph.dao.getPendingSessions().isEmpty())
        assertEquals(graph.tracker.snapshotFor(null), graph.tracker.load())
        assertEquals(WorkInfo.State.CANCELLED, graph.workManager.getWorkInfosByTag("summary-upload-later").get().single().state)
        val stop = app.nextStartedService
        assertEquals(AgentService.ACTION_STOP_AGENT, stop.action)
        // The stop request the connector queued is delivered to the running service as start id 2.
        service!!.withIntent(stop).startCommand(0, 2)
        waitFor("остановка службы") { shadowOf(agent).isStoppedBySelf }
        // The user asked for it: nothing is left in the shade.
        assertNull(shown(1))
    }

    @Test
    fun aRevokedDeviceStopsTheAgentAndLeavesTheReason() = runBlocking {
        val agent = pairWithRunningAgent()
        // The revocation takes effect once the upload cycle below talks to the server.
        graph.server.revokeAll()
        graph.dao.upsert(pendingSession("call-1"))

        graph.drain.runUploadCycle(DrainTrigger.NEW_ITEM)

        assertFalse(graph.settings.isRegistered())
        assertEquals(HealthCode.DEVICE_DISCONNECTED, graph.settings.connectionState.first())
        service!!.withIntent(app.nextStartedService).startCommand(0, 2)
        waitFor("остановка службы") { shadowOf(agent).isStoppedBySelf }
        assertEquals("Агент остановлен", shown(1)?.first)
        assertTrue(shown(1)!!.second!!.startsWith("Сервер отключил телефон"))
    }

    @Test
    fun aRevokedDeviceWithoutTheAgentRunningGetsTheNotice() = runBlocking {
        // Paired but the service is never started, yet the stopped notice is expected all the
        // same.
        graph.connector.connect(graph.key())
        graph.server.revokeAll()
        graph.dao.upsert(pendingSession("call-1"))

        graph.drain.runUploadCycle(DrainTrigger.NEW_ITEM)

        assertFalse(graph.settings.isRegistered())
        assertFalse(AgentService.running)
        assertEquals("Агент остановлен", shown(1)?.first)
    }
}
