/*
 * Starts the app the way the manifest does, with LormevanApplication, and then drives MainActivity
 * and the agent service through their screens. The settings' DataStore lives for the whole
 * process, so @Before clears it and every test starts unpaired; tests that need pairing wrap their
 * body in PairedPhone(app).use. Screens load asynchronously, so steps wait for text: through
 * Compose's waitUntil, or through the polling helper for WorkManager state. The settings helper
 * and answerPicker let tests open the settings destination and answer the folder picker's activity
 * result.
 */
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
import org.junit.After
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
import testing.settleStores
import timber.log.Timber
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.DocumentsContract
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollTo
import documents.DiskDocumentsProvider
import java.nio.file.Files
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** The app as it starts: the Application from the manifest, then MainActivity and its screens (view models from the activity's factory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as LormevanApplication

    /** The settings' store outlives a test (one per process, as in the app): each test starts unpaired. */
    @Before
    fun unpaired() = runBlocking {
        ClientFactories.settingsStore.getValue(app, ClientFactories.properties[0]).editPreferences { it.clear() }
        // runBlocking would otherwise return the edited Preferences, and a JUnit @Before method
        // must return nothing.
        Unit
    }

    @After
    fun settled() = settleStores(app)

    /**
     * This polls every 50 ms and fails with the given name once 20 s have passed without the check
     * holding.
     */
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
        // This blocks until an empty task on the log's executor has run, and the file read below
        // relies on that wait.
        app.logBook.executor.submit {}.get()
        assertTrue(File(app.filesDir, "logs/agent.log").readText().contains("старт проверен"))
        // Start-up installs the crash handler as the process's default uncaught-exception handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportHandler)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // Only the agent_status channel is created, at low importance; none of AgentService's
        // listed channel ids exist.
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("agent_status").importance)
        AgentService.channelIds.forEach { assertNull(notifications.getNotificationChannel(it)) }

        // The start-up job schedules the periodic sync.
        val workManager = WorkManager.getInstance(app)
        // The start-up job is asynchronous, so the test waits for the periodic sync's unique work
        // to show up.
        waitUntil("periodic sync") { workManager.getWorkInfosForUniqueWork(PeriodicSyncScheduler.WORK_NAME).get().isNotEmpty() }

        // WorkManager's factory is the component's: it makes each of the eight workers.
        val factory = app.workManagerConfiguration.workerFactory
        for (worker in listOf(
            DiagnosticsWorker::class.java, LiveEventWorker::class.java, PeriodicSyncWorker::class.java, PushTokenWorker::class.java,
            ReconcileWorker::class.java, RecordingSearchWorker::class.java, RecordingUploadWorker::class.java, SummaryUploadWorker::class.java,
        )) {
            // Building each worker through the app's factory must give back exactly that class.
            val made: ListenableWorker = TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(factory).build()
            assertEquals(worker, made.javaClass)
        }
    }

    /**
     * A substring match lets the test find a text that sits inside a longer label.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pairedPhoneShowsStatusAndStartsTheAgent() {
        PairedPhone(app).use { phone ->
            runBlocking { phone.pair() }
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText("Статус агента")
                // A paired phone starts AgentService once the status screen is shown. The test
                // waits for the start and then checks the component.
                rule.waitUntil(20_000) { shadowOf(app).peekNextStartedService() != null }
                assertEquals(AgentService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
                rule.onNodeWithText("Звонки").assertExists()
                // Switching to the settings destination leaves the status screen.
                rule.onNodeWithText("Настройки").performClick()
                // The status title disappearing shows that the settings tab replaced the status
                // screen.
                rule.waitUntil(20_000) { rule.onAllNodesWithText("Статус агента").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun aSwipedStatusNotificationComesBack() {
        PairedPhone(app).use { phone ->
            runBlocking { phone.pair() }
            // The service is created and started directly, with flags 0 and start id 1.
            val service = Robolectric.buildService(AgentService::class.java).create().startCommand(0, 1)
            try {
                // Notification 1 exists only once the service's first check has produced a
                // ServiceHealth.
                waitFor("первая проверка службы") { service.get().lastNotificationState is ServiceHealth }
                val notifications = app.getSystemService(NotificationManager::class.java)!!
                // The user swipes it away: the system removes it and sends its delete intent.
                val status = shadowOf(notifications).getNotification(1)
                notifications.cancel(1)
                // Cancelling and then sending the delete intent is what the system does on a
                // swipe. The service answers by starting itself with ACTION_RESHOW_STATUS.
                status.deleteIntent.send()
                val reshow = shadowOf(app).nextStartedService
                assertEquals(AgentService.ACTION_RESHOW_STATUS, reshow.action)
                // Delivering that intent as start 2 posts notification 1 again.
                service.withIntent(reshow).startCommand(0, 2)
                assertNotNull(shadowOf(notifications).getNotification(1))
            } finally {
                // Destroying in finally stops the service even when an assertion fails.
                service.destroy()
            }
        }
    }

    /** The paired phone's settings destination. */
    private fun settings(test: (ActivityScenario<MainActivity>) -> Unit) = PairedPhone(app).use { phone ->
        runBlocking { phone.pair() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("Настройки")
            rule.onNodeWithText("Настройки").performClick()
            test(scenario)
        }
    }

    /** The folder picker answers with [tree], or is closed without a folder. */
    private fun answerPicker(scenario: ActivityScenario<MainActivity>, tree: Uri?) = scenario.onActivity { activity ->
        val shadow = shadowOf(activity)
        // The picker is the activity the settings started for a result.
        val started = shadow.nextStartedActivityForResult
        val data = tree?.let { Intent().setData(it).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) }
        // A null tree answers RESULT_CANCELED with no data. A tree answers RESULT_OK with read and
        // persistable grants.
        shadow.receiveResult(started.intent, if (tree == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    @Test
    fun theFolderPickAndItsCancelShowOnTheSettings() {
        // The provider's root is a temporary directory holding Recordings/Calls, and it is
        // registered so the tree URI below resolves.
        DiskDocumentsProvider.root = Files.createTempDirectory("storage").toFile().also { it.resolve("Recordings/Calls").mkdirs() }
        Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(DiskDocumentsProvider.providerInfo())
        settings { scenario ->
            waitForText("Папка записей не выбрана")
            rule.onNodeWithText("Выбрать папку").performScrollTo().performClick()
            answerPicker(scenario, null)
            // Cancelling the picker shows that no folder was chosen.
            waitForText("Папка не выбрана")

            rule.onNodeWithText("Выбрать папку").performScrollTo().performClick()
            answerPicker(scenario, DocumentsContract.buildTreeDocumentUri(DiskDocumentsProvider.AUTHORITY, "primary:Recordings/Calls"))
            // The chosen tree's path appears, and the button becomes the one for changing the
            // folder.
            waitForText("Recordings/Calls")
            rule.onNodeWithText("Сменить папку").performScrollTo().assertExists()
        }
    }

    @Test
    fun pasteTakesTheClipboardsKeyOrSaysThereIsNothing() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The phone is unpaired, so the app opens on the connect-phone screen.
            waitForText("Подключить телефон")
            rule.onNodeWithText("Подключить телефон").performClick()
            rule.onNodeWithText("Ключ").performClick()
            rule.onNodeWithText("Вставить").performClick()
            // With an empty clipboard, paste says there is no text to insert.
            rule.onNodeWithText("В буфере обмена нет текста: вставлять нечего").assertExists()

            app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("key", " abc-12\n"))
            rule.onNodeWithText("Вставить").performClick()
            // The clip " abc-12\n" lands in the key field as ABC-12: trimmed and upper-cased.
            rule.onNodeWithTag("sign_in_key").assert(hasText("ABC-12"))
            rule.onNodeWithText("В буфере обмена нет текста: вставлять нечего").assertDoesNotExist()
        }
    }

    @Test
    fun aRevokedPhonesSignInSaysWhy() = PairedPhone(app).use { phone ->
        runBlocking { phone.pair() }
        // The server revokes the phone before the app starts. The status checks then unpair it and
        // the sign-in shows why.
        phone.server.revokeAll()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The status checks find the phone revoked at the server: it is unpaired and the sign-in tells why.
            waitForText("Подключить телефон")
            waitForText("Телефон отключён от сервера")
        }
    }

    @Test
    fun theMakersBackgroundStepsOnceOpenedPassTheCheck() {
        // ShadowBuild sets the maker, and the battery exemption is granted first. After Открыть is
        // tapped, the phone-setup notice is expected to clear.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        settings { scenario ->
            waitForText("Нужна настройка телефона")
            rule.onNodeWithText("Открыть").performScrollTo().performClick()
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Нужна настройка телефона").fetchSemanticsNodes().isEmpty() }
            scenario.onActivity {
                // Tapping Открыть must have started an activity in the package asserted here.
                assertEquals("com.miui.securitycenter", shadowOf(it).nextStartedActivity.component?.packageName)
            }
        }
    }

    @Test
    fun theFrameShowsTheAgentsStateAndItsTapOpensTheStatus() = settings {
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Статус агента").fetchSemanticsNodes().isEmpty() }
        // The call log is not allowed: a check fails.
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Агент не работает").fetchSemanticsNodes().isNotEmpty() }
        // No call-log permission is granted, so a check fails and the frame shows the agent as not
        // working. Tapping it returns to the status screen.
        rule.onNodeWithContentDescription("Агент не работает").performClick()
        waitForText("Статус агента")
    }
}
