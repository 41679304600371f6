/*
 * Exercises AgentService, the boot receiver, periodic sync and the automatic log send through an
 * AgentGraph, which supplies the context, settings, server, WorkManager and scope shown here.
 * pair() saves a registration straight from the server's answer, so no service start or schedule
 * happens as a side effect. health() builds a status from codes in check order. boot() hands the
 * receiver a pending result and then joins every coroutine it left on the graph's scope, so
 * assertions run after the receiver's work ends.
 */
package io.lormevan.agent.lifecycle

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import app.agent.AgentGraph
import app.agent.AgentHealthCheck
import app.agent.AgentHealthStatus
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.agent.pendingSession
import app.agent.tasks.ServiceHealth
import app.agent.waitFor
import app.recording.Enrollment
import app.recording.Success
import app.recordings.RecordingsRepository
import drain.DrainTrigger
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser
import telephony.calls.PhoneState

@RunWith(RobolectricTestRunner::class)
class AgentServiceTest {
    private val graph = AgentGraph()
    private val app = shadowOf(graph.context)

    @After
    fun close() = graph.close()

    /** Pairs without the connector's side effects (no service start, no schedule). */
    private suspend fun pair() {
        // The graph's key must parse under PairingKey.format; a failed parse or connect breaks the
        // cast and fails the test.
        val key = (KeyParser.parse(graph.key(), PairingKey.format) as ValidKey).key
        graph.settings.saveRegistration((graph.api.connectDevice(key.address, key.token) as Success).value as Enrollment, key.address)
    }

    /**
     * Codes pair with AgentHealthCheck entries in declaration order. zip stops at the shorter
     * side, so extra codes or checks are dropped.
     */
    private fun health(vararg codes: HealthCode) =
        AgentHealthStatus(AgentHealthCheck.entries.zip(codes) { check, code -> HealthCheckResult(check, code) }, Instant.now())

    @Test
    fun theNotificationFollowsTheHealthTheDayAndThePendingUploads() {
        val controller = graph.service(Intent(graph.context, AgentService::class.java)).create()
        val agent = controller.get()
        val notifications = graph.context.getSystemService(NotificationManager::class.java)
        // Notification 1 is the status notification; this reads its title and text.
        fun shown() = shadowOf(notifications).getNotification(1).extras
            .let { it.getCharSequence(Notification.EXTRA_TITLE).toString() to it.getCharSequence(Notification.EXTRA_TEXT).toString() }
        val day = LocalDate.of(2026, 12, 16)

        agent.onHealthChanged(ServiceHealth(health(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_OK, HealthCode.BACKGROUND_OK), day, 0))
        // With every check passing and 0 pending, the title says the agent works and the text
        // gives the day followed by "all sent".
        assertEquals("Агент работает" to "16 декабря · всё отправлено", shown())

        agent.onHealthChanged(
            ServiceHealth(health(HealthCode.SERVER_UNREACHABLE, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN, HealthCode.BACKGROUND_OK), day, 2),
        )
        // The failing checks appear in check order, server and then folder, and the text carries
        // the 2 pending uploads.
        assertEquals("Проверьте: связь с сервером, папка записей" to "16 декабря · ждут отправки: 2", shown())
        controller.destroy()
    }

    private fun boot() = runBlocking {
        val receiver = graph.receiver()
        // The broadcast's pending result, as the system hands it to a receiver it starts.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0))
        receiver.onReceive(graph.context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Joining the scope's child jobs waits out whatever the receiver launched.
        graph.scope.coroutineContext[Job]!!.children.toList().joinAll()
    }

    @Test
    fun bootRestartsTheAgentAndEndsCallsLeftOpenOnAPairedPhone() = runBlocking {
        pair()
        // A call ringing for 300 s with no end leaves an open call, which the boot is expected to
        // end.
        graph.tracking.onPhoneStateChanged(PhoneState.RINGING, "+79161234567", null, null, Instant.now().minusSeconds(300))
        // The call started the agent too; the boot must start it again.
        app.clearStartedServices()

        boot()

        assertEquals(AgentService::class.java.name, app.nextStartedService.component!!.className)
        // Exactly one call is ended.
        assertEquals(1, graph.tracker.load().ended.size)
    }

    @Test
    fun bootLeavesAnUnpairedPhoneAlone() {
        boot()
        // Without a registration, the boot starts no service.
        assertNull(app.nextStartedService)
    }

    @Test
    fun aPeriodicRunDeliversAPendingSummary() = runBlocking {
        pair()
        graph.dao.upsert(pendingSession("call-1"))
        // The graph's worker factory needs a builder for PeriodicSyncWorker, built from the
        // graph's own parts.
        graph.workers[PeriodicSyncWorker::class.java] = { ctx, params ->
            PeriodicSyncWorker(ctx, params, graph.settings, graph.checker, graph.reporter, graph.tracker, graph.dao,
                graph.recordingQueue, graph.finder, graph.drain, graph.launcher)
        }

        // WorkManager's test driver runs the first period at once.
        graph.scheduler.schedule()

        // The pending session call-1 reaches the server as a summary.
        waitFor("итог звонка на сервере") { graph.server.summaries.containsKey("call-1") }
        // The server answered the check, so the push-token upload is queued again.
        waitFor("выгрузка токена") { graph.workManager.getWorkInfosForUniqueWork(RecordingsRepository.TOKEN_WORK).get().isNotEmpty() }
    }

    @Test
    fun theAutomaticLogSendGoesWhenDueAndNotAgainTheSameDay() = runBlocking {
        pair()
        // The automatic send is switched on, and one log line is appended so there is something to
        // send.
        graph.diagnostics.setAutoDiagnostics(true)
        graph.logBook.file.apply { parentFile!!.mkdirs() }.appendText("2026-12-16T10:00:00Z I: строка журнала\n")

        graph.drain.runUploadCycle(DrainTrigger.PERIODIC)
        // The first periodic cycle uploads the log once.
        assertEquals(1, graph.server.logs.size)
        // Sent just now: the next cycle leaves the log until a day has passed.
        graph.drain.runUploadCycle(DrainTrigger.PERIODIC)
        // A second cycle on the same day sends nothing more.
        assertEquals(1, graph.server.logs.size)
    }
}
