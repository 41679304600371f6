package app.calls2

import android.app.Application
import android.content.Context
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.agent.CallDirection
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.agent.closeWhenOpen
import app.agent.sync.DisconnectHandler
import app.calls.originate.ClickLedgerStore
import app.calls.sync.CallResultSyncer
import app.monitor.DeviceInfoProvider
import app.monitor.DialerInfoReader
import app.monitor.PermissionChecker
import app.monitor.PhoneNumberFormatter
import app.push.TokenSource
import app.settings.DeviceTokenCrypto
import app.settings.RecordingPrefs
import app.settings.SettingsStore
import call.recording.RetryPolicy
import calllog.query.CallSessionEntity
import client.ClientFactories
import client.ClientFactory
import documents.DiskDocumentsProvider
import io.lormevan.agent.data.db.LormevanDatabase
import io.lormevan.agent.lifecycle.RecordingSearchWorker
import java.nio.file.Files
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.CallsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sync.UploadScheduler
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsStore
import app.diagnostics.LogUploader
import recordings.UploadScheduler as RecordingQueue

@RunWith(RobolectricTestRunner::class)
class RecordingSearchTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val disk = Files.createTempDirectory("storage").toFile()
    private val zone = ZoneId.of("Europe/Moscow")
    private val start = LocalDateTime.of(2024, 3, 15, 14, 30, 0).atZone(zone).toInstant()
    private val clock = Clock.fixed(start.plus(Duration.ofMinutes(10)), zone)
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.callSessionDao()
    private val tree = DocumentsContract.buildTreeDocumentUri(DiskDocumentsProvider.AUTHORITY, "primary:Recordings/Call")
    private val picker: RecordingFolderPicker
    private val drain: UploadScheduler

    init {
        DiskDocumentsProvider.root = disk
        Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(DiskDocumentsProvider.providerInfo())
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { disk.resolve("r.preferences_pb") }
        picker = RecordingFolderPicker(RecordingPrefs(prefs), DocumentProvider(context),
            MediaStoreAudioReader(context, PermissionChecker(context)), DialerInfoReader(context))
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val settings = SettingsStore(ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0]), DeviceTokenCrypto())
        val client = ClientFactory({ OkHttpClient() }, 0)
        val api = CallsApi(client, client, client, DisconnectHandler(settings) { {} }, DeviceInfoProvider(),
            PhoneNumberFormatter(context), clock, TokenSource(context),
            ClickLedgerStore(ClientFactories.clickLedgerStore.getValue(context, ClientFactories.properties[2])))
        val workManager = dagger.Lazy { WorkManager.getInstance(context) }
        val diagnostics = DiagnosticsStore(prefs)
        drain = UploadScheduler(CallResultSyncer(dao, api, clock), RecordingQueue(settings, workManager), workManager, clock,
            LogUploader(DiagnosticsContext(disk.resolve("logs/agent.log")), diagnostics, api), diagnostics)
    }

    @After
    fun close() {
        db.closeWhenOpen()
        scope.cancel()
    }

    private fun recording(name: String) = disk.resolve("Recordings/Call/$name").apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(2048) { it.toByte() })
        setLastModified(start.plusSeconds(130).toEpochMilli())
    }

    private suspend fun call(uuid: String, startedAt: Instant = start) = dao.upsert(CallSessionEntity(uuid, "+79161234567",
        CallDirection.INCOMING, 1, "SIM 1", startedAt, startedAt.plusSeconds(5), startedAt.plusSeconds(125), true,
        Duration.ofSeconds(120), RecordingStatus.EXPECTED, DeliveryStatus.PENDING, null, null, null, null, null, null,
        null, null, 0, null, "8 916 123-45-67", null))

    // The worker as WorkManager builds it for a queued search.
    private suspend fun search(uuid: String, attempt: Int): ListenableWorker.Result {
        val finder = RecordingFinder(dao, picker, SafMediaDocumentSource(picker.documents, picker.media), picker.store, clock, picker)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                RecordingSearchWorker(appContext, workerParameters, finder, drain)
        }
        return TestListenableWorkerBuilder<RecordingSearchWorker>(context)
            .setInputData(workDataOf("uuid" to uuid, "attempt" to attempt)).setWorkerFactory(factory).build().doWork()
    }

    private fun queued(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun theSearchStoresTheMatchingFileOnTheCallAndQueuesTheUpload() = runBlocking {
        recording("Call_89035550000_20240315_143004.m4a")
        recording("Call_89161234567_20240314_143004.m4a")
        recording("Call_89161234567_20240315_143004.m4a")
        call("c1")
        picker.submit(tree.toString())

        assertEquals(ListenableWorker.Result.success(), search("c1", 0))
        val stored = dao.callSession("c1")!!
        assertEquals(listOf(RecordingStatus.ATTACHED, "primary:Recordings/Call/Call_89161234567_20240315_143004.m4a",
            "Call_89161234567_20240315_143004.m4a", 2048L, "audio/mp4"),
            listOf(stored.recording, stored.recordingDocId, stored.recordingName, stored.recordingSize, stored.recordingMime))
        assertEquals(1, queued(UploadScheduler.NOW_TAG).size)
    }

    @Test
    fun aMissedSearchIsRetriedUntilTheLastAttemptAndLaterFoundByTheRetryScan() = runBlocking {
        recording("Call_89161234567_20240315_100000.m4a") // another call of that number
        call("c2")
        picker.submit(tree.toString())

        search("c2", 0)
        // The next attempt waits for the gap to the next offset of RETRY_DELAYS.
        val retry = queued("recording-search-c2").single()
        assertEquals(RetryPolicy.RETRY_DELAYS[1].toMillis() to setOf("recording-search"),
            retry.initialDelayMillis to retry.tags.filter { !it.contains('.') }.toSet())
        assertEquals(RecordingStatus.EXPECTED to 1, dao.callSession("c2")!!.let { it.recording to it.recordingAttempt })

        search("c2", RetryPolicy.RETRY_DELAYS.lastIndex)
        assertEquals(RecordingStatus.NOT_FOUND, dao.callSession("c2")!!.recording)
        assertEquals(1, queued(UploadScheduler.LATER_TAG).size)

        // The recording shows up later; the scan of the last days attaches it.
        recording("Call_89161234567_20240315_143010.m4a")
        val finder = RecordingFinder(dao, picker, SafMediaDocumentSource(picker.documents, picker.media), picker.store, clock, picker)
        assertEquals(1, finder.retryMissingRecordings())
        assertEquals(RecordingStatus.ATTACHED, dao.callSession("c2")!!.recording)
    }
}
