/*
 * Runs AgentStatusChecker and DiagnosticsReporter against a paired phone's server under
 * Robolectric, with an in-memory Room database and a test WorkManager whose work runs on the
 * calling thread. The checker and the reporter share the phone's settings, the same prefs behind
 * their DiagnosticsStore, and the database's callSessionDao. As a result, what the reporter
 * compares in hasChanged comes from the same sources the checker reads. The init block must run
 * before any work is enqueued. It installs a factory that builds DiagnosticsWorker around this
 * test's reporter, so scheduled work posts to the server the assertions read. Each test pairs the
 * phone first.
 */
package health

import android.Manifest
import android.content.Context
import android.os.PowerManager
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.AgentHealthStatus
import app.agent.DiagnosticsTrigger
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.agent.closeWhenOpen
import app.calls2.DocumentProvider
import app.calls2.MediaStoreAudioReader
import app.calls2.RecordingFolderPicker
import app.diagnostics.CrashReportConfig
import app.diagnostics.CrashReportHandler
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.DiagnosticsStore
import app.monitor.DialerInfoReader
import app.monitor.PermissionChecker
import app.recording.Success
import app.settings.RecordingPrefs
import io.lormevan.agent.data.db.LormevanDatabase
import io.lormevan.agent.lifecycle.DiagnosticsWorker
import java.io.File
import java.time.Clock
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.PairedPhone
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AgentStatusCheckerTest {
    private val phone = PairedPhone(RuntimeEnvironment.getApplication())
    private val context: Context = phone.context
    /**
     * Room rejects queries on the main thread unless this is set, and Robolectric runs the test
     * bodies there.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The crash test writes to this log file through the crash handler, and the reporter reads it
     * back for the uploaded log.
     */
    private val logBook = DiagnosticsContext(File(context.filesDir, "logs/agent.log")).also { I6.d_2.b.add(it) }
    private val permissions = PermissionChecker(context)
    private val dialer = DialerInfoReader(context)
    private val recordingPrefs = RecordingPrefs(phone.prefs)
    private val folder = RecordingFolderPicker(recordingPrefs, DocumentProvider(context), MediaStoreAudioReader(context, permissions), dialer)
    /**
     * The api and WorkManager arrive as lambdas, so both are looked up only when the checker calls
     * them. By then the init block below has installed the test WorkManager, which these field
     * initializers run before.
     */
    private val checker = AgentStatusChecker(
        permissions, phone.settings, recordingPrefs, folder, dialer, db.callSessionDao(), { phone.api }, context,
        { WorkManager.getInstance(context) }, Clock.systemUTC(), DiagnosticsStore(phone.prefs),
    )
    /**
     * This is a second DiagnosticsStore over the same prefs as the checker's. What it records
     * after a send is what hasChanged compares the next checks with.
     */
    private val reporter = DiagnosticsReporter(
        phone.api, checker, phone.settings, db.callSessionDao(), logBook, DiagnosticsStore(phone.prefs), Clock.systemUTC(),
    )

    init {
        // For any other worker class, the factory returns null, which leaves that class to
        // WorkManager's default factory.
        val workers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                if (workerClassName == DiagnosticsWorker::class.java.name) DiagnosticsWorker(appContext, workerParameters, reporter) else null
        }
        // SynchronousExecutor runs each worker on the thread that triggers it.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(workers).build(),
        )
        // Marking the app as ignoring battery optimizations is what lets the fourth check come
        // back as BACKGROUND_OK.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    }

    @After
    fun close() {
        // This removes the Timber trees planted during the test, so lines logged by one test do
        // not reach the next test's log.
        Timber.uprootAll()
        db.closeWhenOpen()
        phone.close()
    }

    /**
     * Results are positional: index 0 is the server check, 1 is call access, 2 is the recordings
     * folder and 3 is background work.
     */
    private fun codes(health: AgentHealthStatus) = health.checks.map { (it as HealthCheckResult).code }

    /**
     * These are the two permissions the call-access check looks for.
     */
    private fun grantCallAccess() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)

    @Test
    fun aPairedPhoneIsCheckedAgainstAReachableThenAnUnreachableServer() = runBlocking {
        phone.pair()
        // Until both permissions are granted, the second check reports CALL_ACCESS_DENIED.
        assertEquals(HealthCode.CALL_ACCESS_DENIED, codes(checker.runChecks(registered = false))[1])
        grantCallAccess()

        val up = codes(checker.runChecks(registered = false))
        // The third entry is taken from the result itself, so the folder check's outcome is not
        // pinned while the other three are.
        assertEquals(listOf(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK, up[2], HealthCode.BACKGROUND_OK), up)

        // Once the server is closed, the first check turns to SERVER_UNREACHABLE on the next run.
        phone.server.close()
        assertEquals(HealthCode.SERVER_UNREACHABLE, codes(checker.runChecks(registered = false))[0])
    }

    @Test
    fun aChangedStateSchedulesTheReportThatReachesTheServer() = runBlocking {
        phone.pair()
        grantCallAccess()
        // enroll enqueues the unique work named here, because the checks differ from what the
        // reporter last recorded.
        checker.enroll()

        val workManager = WorkManager.getInstance(context)
        val work = workManager.getWorkInfosForUniqueWork("diagnostics-state-changed").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Marking the constraints and the initial delay as met lets the enqueued work run now
        // instead of waiting.
        WorkManagerTestInitHelper.getTestDriver(context)!!.run {
            setAllConstraintsMet(work.id)
            setInitialDelayMet(work.id)
        }
        // This polls every 20 ms until the work reaches a finished state.
        while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished) Thread.sleep(20)

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        // The report body is JSON, and the call_access entry must carry state ok.
        assertTrue(phone.server.healthReports.single().contains("\"call_access\":{\"state\":\"ok\""))
        // After the send, the stored state matches fresh checks, so the reporter sees no change.
        assertFalse(reporter.hasChanged(checker.runChecks(registered = false)))
        // The same state again schedules nothing new.
        checker.enroll()
        // The unique work still holds only the original id, so enrolling with unchanged checks
        // added no second request.
        assertEquals(listOf(work.id), workManager.getWorkInfosForUniqueWork("diagnostics-state-changed").get().map { it.id })
    }

    @Test
    fun afterACrashTheSentDiagnosticsCarryItInTheLog() = runBlocking {
        phone.pair()
        val marker = File(context.filesDir, "logs/crash.marker")
        val previous = mutableListOf<Throwable>()
        val before = System.currentTimeMillis()
        // The handler writes the current time in milliseconds to the marker. It also writes the
        // crash to logBook and then hands the throwable to the lambda, which records it once.
        CrashReportHandler(CrashReportConfig(marker, logBook)) { _, e -> previous += e }
            .uncaughtException(Thread.currentThread(), IllegalStateException("сбой"))
        assertTrue(marker.readText().toLong() in before..System.currentTimeMillis())
        assertEquals(1, previous.size)

        // A scheduled send uploads the health report and the log file.
        assertTrue(reporter.sendReport(DiagnosticsTrigger.SCHEDULED, false) is Success)

        assertEquals(1, phone.server.healthReports.size)
        // The log reaches the server gzip-compressed.
        val log = GZIPInputStream(phone.server.logs.single().inputStream()).readBytes().decodeToString()
        assertTrue(log.contains("Приложение упало в потоке"))
        assertTrue(log.contains("java.lang.IllegalStateException: сбой"))
        // The line saying the agent restarted after a crash must be the log's last line, after the
        // crash itself.
        assertTrue(log.trimEnd().lines().last().contains("Агент перезапущен после сбоя"))
        // Sending consumed the crash marker.
        assertFalse(marker.exists())
    }
}
