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
import app.agent.sync.SessionStopper
import app.agent.tasks.ServiceLauncher
import app.calllog.TrackerStore
import app.calls.originate.ClickLedgerStore
import app.calls.sync.CallResultSyncer
import app.format.KeyFormatter
import app.monitor.ConnectivityChecker
import app.monitor.DeviceInfoProvider
import app.monitor.LocalDayProvider
import app.monitor.PhoneNumberFormatter
import app.push.TokenSource
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactory
import inject.ServiceLocator
import io.lormevan.agent.data.db.LormevanDatabase
import io.lormevan.agent.lifecycle.AgentService
import java.io.Closeable
import java.nio.file.Files
import java.time.Clock
import keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.CallsApi
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser
import pbx.PbxServer
import app.recording.Enrollment
import app.recording.Success
import recordings.UploadScheduler as RecordingQueueUploader
import sync.UploadScheduler

/**
 * The agent's parts built as the app component's providers build them (the component itself comes
 * with the start issue): the stores on fresh files, the database in memory, CallsApi against the
 * stand-in PBX server, WorkManager's test driver with a factory making the workers the tests run.
 */
class AgentGraph : Closeable {
    val context: Application = RuntimeEnvironment.getApplication()
    val server = PbxServer(companyName = "ООО Ромашка").start()
    val clock: Clock = Clock.systemUTC()

    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = Files.createTempDirectory("agent").toFile()
    private fun store(name: String) =
        KeyValueStore(PreferenceDataStoreFactory.create(scope = storeScope) { dir.resolve("$name.preferences_pb") })

    /** The workers WorkManager makes, by class (the app's factory makes all eight). */
    val workers = mutableMapOf<Class<*>, (Context, WorkerParameters) -> ListenableWorker>()
    val workManager: WorkManager = run {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                workers[Class.forName(workerClassName)]?.invoke(appContext, workerParameters)
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build(),
        )
        WorkManager.getInstance(context)
    }

    val settingsPrefs = store("settings")
    val settings = SettingsStore(settingsPrefs, DeviceTokenCrypto())
    val tracker = TrackerStore(store("tracker"))
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    val dao = db.callSessionDao()
    val launcher = ServiceLauncher(context, settings)
    internal val stopper = SessionStopper(settings, dao, tracker, ServiceLocator { workManager }, ServiceLocator { launcher })
    private val client = ClientFactory({ OkHttpClient() }, 0)
    val ledger = ClickLedgerStore(store("ledger"))
    val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stopper }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        clock, TokenSource(context), ledger,
    )
    val recordingQueue = RecordingQueueUploader(settings, { workManager })
    val drain = UploadScheduler(CallResultSyncer(dao, api, clock), recordingQueue, { workManager }, clock)

    /** A fresh pairing key from the stand-in server, as the sign-in screen takes it. */
    fun key(): String = KeyFormatter.link(server.address, server.issueCode())

    /** Pairs through the key and the server, without the connector's start of the agent. */
    suspend fun pair() {
        val key = (KeyParser.parse(key(), PairingKey.format) as ValidKey).key
        settings.saveRegistration((api.connectDevice(key.address, key.token) as Success).value as Enrollment, key.address)
    }

    /** The agent service as the system would create it, with the fields the service component sets. */
    fun service(intent: android.content.Intent): ServiceController<AgentService> =
        Robolectric.buildService(AgentService::class.java, intent).also {
            it.get().apply {
                connection = settings
                dao = this@AgentGraph.dao
                today = LocalDayProvider(context, clock)
                drain = this@AgentGraph.drain
                network = ConnectivityChecker(context)
                injected = true
            }
        }

    override fun close() {
        server.close()
        db.close()
        storeScope.cancel()
    }
}
