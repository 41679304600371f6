package io.lormevan.agent

import android.app.NotificationManager
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.agent.tasks.PeriodicSyncScheduler
import app.agent.tasks.ServiceHealth
import app.agent.waitFor
import app.diagnostics.CrashReportHandler
import io.lormevan.agent.lifecycle.AgentService
import io.lormevan.agent.lifecycle.DiagnosticsWorker
import io.lormevan.agent.lifecycle.LiveEventWorker
import io.lormevan.agent.lifecycle.PeriodicSyncWorker
import io.lormevan.agent.lifecycle.PushTokenWorker
import io.lormevan.agent.lifecycle.ReconcileWorker
import io.lormevan.agent.lifecycle.RecordingSearchWorker
import io.lormevan.agent.lifecycle.RecordingUploadWorker
import io.lormevan.agent.lifecycle.SummaryUploadWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.datastore.preferences.core.edit as editPreferences
import client.ClientFactories
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.PairedPhone
import timber.log.Timber

/** The app as it starts: the Application from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as LormevanApplication

    /** The settings' store outlives a test (one per process, as in the app): each test starts unpaired. */
    @Before
    fun unpaired() = runBlocking {
        ClientFactories.primaryFactory.getValue(app, ClientFactories.clientSpecs[0]).editPreferences { it.clear() }
        Unit
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun applicationStart() {
        // The agent log is planted: a line logged reaches files/logs/agent.log.
        Timber.i("старт проверен")
        app.logBook.executor.submit {}.get()
        assertTrue(File(app.filesDir, "logs/agent.log").readText().contains("старт проверен"))
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportHandler)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("agent_status").importance)
        AgentService.channelIds.forEach { assertNull(notifications.getNotificationChannel(it)) }

        // The start-up job schedules the periodic sync.
        val workManager = WorkManager.getInstance(app)
        waitUntil("periodic sync") { workManager.getWorkInfosForUniqueWork(PeriodicSyncScheduler.WORK_NAME).get().isNotEmpty() }

        // WorkManager's factory is the component's: it makes each of the eight workers.
        val factory = app.workManagerConfiguration.workerFactory
        for (worker in listOf(
            DiagnosticsWorker::class.java, LiveEventWorker::class.java, PeriodicSyncWorker::class.java, PushTokenWorker::class.java,
            ReconcileWorker::class.java, RecordingSearchWorker::class.java, RecordingUploadWorker::class.java, SummaryUploadWorker::class.java,
        )) {
            val made: ListenableWorker = TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(factory).build()
            assertEquals(worker, made.javaClass)
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pairedPhoneShowsStatusAndStartsTheAgent() {
        PairedPhone(app).use { phone ->
            runBlocking { phone.pair() }
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText("Статус агента")
                rule.waitUntil(20_000) { shadowOf(app).peekNextStartedService() != null }
                assertEquals(AgentService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
                rule.onNodeWithText("Звонки").assertExists()
                // Switching to the settings destination leaves the status screen.
                rule.onNodeWithText("Настройки").performClick()
                rule.waitUntil(20_000) { rule.onAllNodesWithText("Статус агента").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun aSwipedStatusNotificationComesBack() {
        PairedPhone(app).use { phone ->
            runBlocking { phone.pair() }
            val service = Robolectric.buildService(AgentService::class.java).create().startCommand(0, 1)
            try {
                waitFor("первая проверка службы") { service.get().lastNotificationState is ServiceHealth }
                val notifications = app.getSystemService(NotificationManager::class.java)!!
                // The user swipes it away: the system removes it and sends its delete intent.
                val status = shadowOf(notifications).getNotification(1)
                notifications.cancel(1)
                status.deleteIntent.send()
                val reshow = shadowOf(app).nextStartedService
                assertEquals(AgentService.ACTION_RESHOW_STATUS, reshow.action)
                service.withIntent(reshow).startCommand(0, 2)
                assertNotNull(shadowOf(notifications).getNotification(1))
            } finally {
                service.destroy()
            }
        }
    }
}
