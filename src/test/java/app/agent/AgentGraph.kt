/*
 * Builds, for Robolectric tests, one connected set of the agent's objects on the test application
 * context. It holds preference stores on files in a fresh temp directory, an in-memory Room
 * database, and a started PbxServer that CallsApi reaches through OkHttp. It also sets up a test
 * WorkManager whose factory looks workers up in the mutable workers map. Most objects are handed
 * to each other at construction; those reached through Lazy or lambdas read the graph's properties
 * only when called. The settings DataStore instance is shared by settings, recording prefs and
 * both diagnostics stores, and close tears everything down in a fixed order.
 */
package app.agent

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.sync.DisconnectHandler
import app.agent.sync.LormevanConnector
import app.agent.sync.SessionStopper
import app.agent.tasks.PeriodicSyncScheduler
import app.agent.tasks.ServiceLauncher
import app.calllog.CallSyncManager
import app.calllog.TrackerStore
import app.calls.originate.ClickLedgerStore
import app.calls.sync.CallResultSyncer
import app.calls2.DocumentProvider
import app.calls2.MediaStoreAudioReader
import app.calls2.RecordingFinder
import app.calls2.RecordingFolderPicker
import app.calls2.SafMediaDocumentSource
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.DiagnosticsStore
import app.diagnostics.LogUploader
import app.format.KeyFormatter
import app.monitor.ConnectivityChecker
import app.monitor.DeviceInfoProvider
import app.monitor.DialerInfoReader
import app.monitor.LocalDayProvider
import app.monitor.PermissionChecker
import app.monitor.PhoneNumberFormatter
import app.monitor.SimSlotProvider
import app.push.TokenSource
import app.settings.DeviceTokenCrypto
import app.settings.RecordingPrefs
import app.settings.SettingsStore
import client.ClientFactory
import health.AgentStatusChecker
import dagger.Lazy
import io.lormevan.agent.data.db.LormevanDatabase
import io.lormevan.agent.lifecycle.AgentService
import io.lormevan.agent.lifecycle.SystemEventsReceiver
import java.io.Closeable
import java.io.File
import java.nio.file.Files
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.CallsApi
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import pbx.PbxServer
import recordings.UploadScheduler as RecordingQueueUploader
import sync.UploadScheduler

/**
 * The agent's parts built as the app component's providers build them (the component itself comes
 * with the start issue): the stores on fresh files, the database in memory, CallsApi against the
 * stand-in PBX server, WorkManager's test driver with a factory making the workers the tests run.
 */
class AgentGraph : Closeable {
    val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The server is started as the graph is built and stays up until close, so key() and any API
     * call can reach it from a test's first line.
     */
    val server = PbxServer(companyName = "ООО Ромашка").start()
    val clock: Clock = Clock.systemUTC()

    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new temp directory per graph gives each test its own preference files, so nothing written
     * by one test is read by the next.
     */
    private val dir = Files.createTempDirectory("agent").toFile()
    /**
     * Each name gets its own file, and DataStore refuses two active instances on one file. A store
     * used by several objects is therefore created once and its instance passed around, as
     * settingsPrefs is.
     */
    private fun store(name: String) =
        PreferenceDataStoreFactory.create(scope = storeScope) { dir.resolve("$name.preferences_pb") }

    /** The workers WorkManager makes, by class (the app's factory makes all eight). */
    val workers = mutableMapOf<Class<*>, (Context, WorkerParameters) -> ListenableWorker>()
    val workManager: WorkManager = run {
        val factory = object : WorkerFactory() {
            // A class name missing from workers makes this return null, and WorkManager then falls
            // back to its default reflective construction; a name that is no class at all throws
            // from Class.forName.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                workers[Class.forName(workerClassName)]?.invoke(appContext, workerParameters)
        }
        // With the SynchronousExecutor, work whose constraints and delays are met runs on the
        // enqueuing thread, so tests can read work states right after scheduling.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build(),
        )
        WorkManager.getInstance(context)
    }

    val settingsPrefs = store("settings")
    val settings = SettingsStore(settingsPrefs, DeviceTokenCrypto())
    val tracker = TrackerStore(store("tracker"))
    /**
     * Tests call the DAO from their own thread inside runBlocking, which Room refuses without
     * allowMainThreadQueries.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    val dao = db.callSessionDao()
    val launcher = ServiceLauncher(context, settings)
    /**
     * The Lazy wrappers defer reaching workManager and launcher until the stopper first needs
     * them.
     */
    internal val stopper = SessionStopper(settings, dao, tracker, Lazy { workManager }, Lazy { launcher })
    private val client = ClientFactory({ OkHttpClient() }, 0)
    val ledger = ClickLedgerStore(store("ledger"))
    val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stopper }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        clock, TokenSource(context), ledger,
    )
    val permissions = PermissionChecker(context)
    val recordingPrefs = RecordingPrefs(settingsPrefs)
    private val dialer = DialerInfoReader(context)
    private val documents = DocumentProvider(context)
    private val media = MediaStoreAudioReader(context, permissions)
    val folder = RecordingFolderPicker(recordingPrefs, documents, media, dialer)
    internal val checker = AgentStatusChecker(
        permissions, settings, recordingPrefs, folder, dialer, dao, { api }, context, { workManager }, clock, DiagnosticsStore(settingsPrefs),
    )
    val recordingQueue = RecordingQueueUploader(settings, { workManager })
    val logBook = DiagnosticsContext(File(context.filesDir, "logs/agent.log"))
    val diagnostics = DiagnosticsStore(settingsPrefs)
    val drain = UploadScheduler(CallResultSyncer(dao, api, clock), recordingQueue, { workManager }, clock, LogUploader(logBook, diagnostics, api), diagnostics)
    val reporter = DiagnosticsReporter(api, checker, settings, dao, logBook, diagnostics, clock)
    val finder = RecordingFinder(dao, folder, SafMediaDocumentSource(documents, media), recordingPrefs, clock, folder)
    val tracking = CallSyncManager(tracker, settings, permissions, SimSlotProvider(context, permissions), { workManager }, PhoneNumberFormatter(context), launcher, ledger)
    val scheduler = PeriodicSyncScheduler(Lazy { workManager })
    /**
     * The agent's scope: the connector launches its work here, tests join its children, and close
     * cancels it first.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal val connector = LormevanConnector(
        settings, Lazy { api }, Lazy { stopper }, scheduler, Lazy { checker }, launcher,
        Lazy { workManager }, scope,
    )

    /** A fresh pairing key from the stand-in server, as the sign-in screen takes it. */
    fun key(): String = KeyFormatter.link(server.address, server.issueCode())

    /** The agent service as the system would create it, with the fields the service component sets. */
    fun service(intent: android.content.Intent): ServiceController<AgentService> =
        Robolectric.buildService(AgentService::class.java, intent).also {
            // it.get() is the built service before create(), so the fields set here are in place
            // when a test then creates and starts it.
            it.get().apply {
                health = checker
                connection = settings
                dao = this@AgentGraph.dao
                today = LocalDayProvider(context, clock)
                drain = this@AgentGraph.drain
                network = ConnectivityChecker(context)
                injected = true
            }
        }

    /** The boot receiver with the fields the component's injectReceiver sets. */
    fun receiver() = SystemEventsReceiver().apply {
        syncScheduler = scheduler
        appStateStore = tracking
        callStateStore = launcher
        scope = this@AgentGraph.scope
        injected = true
    }

    /**
     * The agent scope is cancelled before the server and database close, and the stores' scope
     * last, so agent work is told to stop before what it talks to goes away; closeWhenOpen avoids
     * Room's close deadlock.
     */
    override fun close() {
        scope.cancel()
        server.close()
        db.closeWhenOpen()
        storeScope.cancel()
    }
}
