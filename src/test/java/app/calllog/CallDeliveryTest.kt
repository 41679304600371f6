package app.calllog

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.CallLog
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.edit
import androidx.work.NetworkType
import app.agent.SaveRequest
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.CallDirection
import app.agent.CallEvent
import app.agent.CallEventType
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.HealthCode
import app.agent.RecordingStatus
import app.agent.SimInfo
import app.agent.sync.DisconnectHandler
import app.agent.tasks.ServiceLauncher
import app.calls.originate.ClickLedgerStore
import app.calls.sync.CallResultSyncer
import app.calls.sync.SyncResult
import app.monitor.DeviceInfoProvider
import app.monitor.PermissionChecker
import app.monitor.PhoneNumberFormatter
import app.monitor.SimSlotProvider
import app.push.TokenSource
import app.recording.Enrollment
import app.recording.RetryPolicy
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.RecordingPrefs
import app.settings.SettingsStore
import calllog.query.CallSessionEntity
import calllogs.CallLogProvider
import client.ClientFactories
import client.ClientFactory
import codec.CallEventCodec
import dagger.Lazy
import drain.DrainTrigger
import io.lormevan.agent.data.db.LormevanDatabase
import io.lormevan.agent.lifecycle.LiveEventWorker
import io.lormevan.agent.lifecycle.PhoneStateReceiver
import io.lormevan.agent.lifecycle.RecordingUploadWorker
import io.lormevan.agent.lifecycle.SummaryUploadWorker
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import network.CallsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import android.content.BroadcastReceiver
import pbx.PbxServer
import recordings.RecordingUploader
import sync.UploadScheduler
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsStore
import app.diagnostics.LogUploader
import java.io.File
import recordings.UploadScheduler as RecordingQueueUploader

/** Calls from PHONE_STATE broadcasts to the stand-in PBX server, with collaborators built as the component builds them. */
@RunWith(RobolectricTestRunner::class)
class CallDeliveryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PbxServer().start()
    private val stopped = mutableListOf<HealthCode?>()
    private val settingsData = ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0])
    private val settings = SettingsStore(settingsData, DeviceTokenCrypto())
    private val stop: suspend (HealthCode?) -> Unit = { stopped += it }
    private val client = ClientFactory({ OkHttpClient() }, 0)
    private val ledger = ClickLedgerStore(ClientFactories.uploadFactory.getValue(context, ClientFactories.clientSpecs[2]))
    private val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stop }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        Clock.systemUTC(), TokenSource(context), ledger,
    )
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.callSessionDao()
    private val trackerStore = TrackerStore(ClientFactories.liveFactory.getValue(context, ClientFactories.clientSpecs[1]))
    private val folder = RecordingPrefs(settingsData)
    private val workManager = Lazy { WorkManager.getInstance(context) }
    private val permissions = PermissionChecker(context)
    private val tracking = CallSyncManager(
        trackerStore, settings, permissions, SimSlotProvider(context, permissions), workManager, PhoneNumberFormatter(context),
        ServiceLauncher(context, settings), ledger,
    )
    private val resolver = CallSessionResolver(context, dao, folder, Clock.systemUTC())
    private val uploader = RecordingUploader(dao, folder, context, api)
    private val recordingQueue = RecordingQueueUploader(settings, workManager)
    private val diagnostics = DiagnosticsStore(settingsData)
    private val drain = UploadScheduler(
        CallResultSyncer(dao, api, Clock.systemUTC()), recordingQueue, workManager, Clock.systemUTC(),
        LogUploader(DiagnosticsContext(File(context.filesDir, "logs/agent.log")), diagnostics, api), diagnostics,
    )
    private val receiverJob = SupervisorJob()
    private val receiver = PhoneStateReceiver().apply {
        tracking = this@CallDeliveryTest.tracking
        scope = CoroutineScope(Dispatchers.IO + receiverJob)
    }

    /** The workers as the app's worker factory makes them. */
    private val workers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                LiveEventWorker::class.java.name -> LiveEventWorker(appContext, workerParameters, api, Clock.systemUTC())
                SummaryUploadWorker::class.java.name -> SummaryUploadWorker(appContext, workerParameters, drain)
                RecordingUploadWorker::class.java.name -> RecordingUploadWorker(appContext, workerParameters, uploader)
                else -> null
            }
    }

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(workers).build(),
        )
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setDisplayName("Работа").setCarrierName("МТС").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).setDisplayName("Личная").setCarrierName("Билайн").buildSubscriptionInfo(),
        )
        runBlocking {
            val enrollment = (api.connectDevice(server.address, server.issueCode()) as Success).value as Enrollment
            settings.saveRegistration(enrollment, server.address)
        }
    }

    @After
    fun close() {
        receiverJob.cancel()
        db.close()
        runCatching { server.close() }
    }

    private fun broadcast(state: String, number: String? = null, slot: Int? = null) {
        val intent = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
        number?.let { intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, it) }
        slot?.let { intent.putExtra(SubscriptionManager.EXTRA_SLOT_INDEX, it) }
        // What the system hands a receiver for an unordered broadcast (type 2: a receiver registered at run time).
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0))
        receiver.onReceive(context, intent)
        runBlocking { receiverJob.children.toList().joinAll() }
    }

    /** Runs the queued work of [workerClass] as WorkManager would once its network is there; the states it ended in. */
    private fun runWork(workerClass: Class<*>): List<WorkInfo.State> {
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        repeat(400) {
            val infos = WorkManager.getInstance(context).getWorkInfosByTag(workerClass.name).get()
            infos.filter { it.state == WorkInfo.State.ENQUEUED }.forEach {
                driver.setInitialDelayMet(it.id)
                driver.setAllConstraintsMet(it.id)
            }
            if (infos.all { it.state.isFinished }) return infos.map { it.state }
            Thread.sleep(50)
        }
        throw AssertionError("work of ${workerClass.simpleName} did not finish")
    }

    private fun callLogRow(number: String, type: Int, date: Instant, seconds: Long) {
        context.contentResolver.insert(
            CallLog.Calls.CONTENT_URI,
            ContentValues().apply {
                put(CallLog.Calls.NUMBER, number)
                put(CallLog.Calls.TYPE, type)
                put(CallLog.Calls.DATE, date.toEpochMilli())
                put(CallLog.Calls.DURATION, seconds)
            },
        )
    }

    /** What ReconcileWorker does with the ended calls of the tracker. */
    private fun reconcile() = runBlocking {
        for (call in trackerStore.load().ended) {
            resolver.updateSession(call as CallSession, settings.flow.first())
            trackerStore.update { it.copy(ended = it.ended - call) }
        }
        drain.scheduleUpload(DrainTrigger.NEW_ITEM)
    }

    @Test
    fun anIncomingAnsweredAndAnOutgoingUnansweredCallReachTheServer() {
        broadcast(TelephonyManager.EXTRA_STATE_RINGING, "+7 916 123-45-67", slot = 0)
        broadcast(TelephonyManager.EXTRA_STATE_OFFHOOK, "+7 916 123-45-67", slot = 0)
        Thread.sleep(2100)
        broadcast(TelephonyManager.EXTRA_STATE_IDLE)
        broadcast(TelephonyManager.EXTRA_STATE_OFFHOOK, "84951234567", slot = 1)
        broadcast(TelephonyManager.EXTRA_STATE_IDLE)

        assertTrue(runWork(LiveEventWorker::class.java).all { it == WorkInfo.State.SUCCEEDED })
        assertEquals(listOf("answer", "end", "end", "start", "start"), server.events.map { Regex("\"type\":\"(\\w+)\"").find(it)!!.groupValues[1] }.sorted())

        val (incoming, outgoing) = runBlocking { trackerStore.load().ended } .map { it as CallSession }
        callLogRow("89161234567", CallLog.Calls.INCOMING_TYPE, incoming.startedAt, 2)
        callLogRow("+74951234567", CallLog.Calls.OUTGOING_TYPE, outgoing.startedAt.plusMillis(300), 0)
        reconcile()
        assertTrue(runBlocking { trackerStore.load().ended.isEmpty() })
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runWork(SummaryUploadWorker::class.java))

        val rows = runBlocking { listOf(dao.callSession(incoming.uuid)!!, dao.callSession(outgoing.uuid)!!) }
        rows[0].let {
            assertEquals(CallDirection.INCOMING, it.direction)
            assertEquals("+79161234567", it.counterparty)
            assertEquals(0, it.simSlot)
            assertEquals("МТС", it.simOperator)
            assertTrue(it.answered)
            assertEquals(Duration.ofSeconds(2), it.talkDuration)
            assertEquals(incoming.startedAt, it.startedAt)
            assertEquals(1L, it.callLogId)
        }
        rows[1].let {
            assertEquals(CallDirection.OUTGOING, it.direction)
            assertEquals("84951234567", it.counterpartyRaw)
            assertEquals(1, it.simSlot)
            assertEquals(false, it.answered)
            assertEquals(Duration.ZERO, it.talkDuration)
            assertEquals(2L, it.callLogId)
        }
        assertTrue(rows.all { it.delivery == DeliveryStatus.SENT })
        assertTrue(server.summaries.getValue(incoming.uuid).contains("\"talk_duration_s\":2"))
        assertTrue(server.summaries.getValue(outgoing.uuid).contains("\"direction\":\"outgoing\""))
    }

    @Test
    fun anEventOlderThanTwoMinutesIsDropped() = runBlocking {
        val now = Instant.parse("2025-03-01T10:00:00Z")
        fun event(uuid: String, ago: Duration) = CallEvent(uuid, CallEventType.START, now.minus(ago), "+79161234567", CallDirection.INCOMING, null, "89161234567")
        val worker = TestListenableWorkerBuilder.from(context, LiveEventWorker::class.java)
            .setInputData(Data.Builder().putString(LiveEventWorker.EVENTS, CallEventCodec.encodeList(listOf(event("old", Duration.ofMinutes(3)), event("new", Duration.ofSeconds(30))))).build())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    LiveEventWorker(appContext, workerParameters, api, Clock.fixed(now, ZoneOffset.UTC))
            })
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(1, server.events.size)
        assertTrue(server.events.single().contains("2025-03-01T09:59:30Z"))
    }

    private fun stored(uuid: String, started: Instant, talk: Long, recording: RecordingStatus = RecordingStatus.NONE) = CallSessionEntity(
        uuid, "+79161234567", CallDirection.INCOMING, null, null, started, started, started.plusSeconds(60), true,
        Duration.ofSeconds(talk), recording, DeliveryStatus.PENDING, null, null, null, null, null, null, null, null, 0, null,
        "89161234567", null,
    )

    @Test
    fun aRefusedSummaryIsMarkedFailedARevokedDeviceEndsTheSessionAndAnUnreachableServerIsRetried() = runBlocking {
        val syncer = CallResultSyncer(dao, api, Clock.systemUTC())
        val start = Instant.parse("2025-03-01T10:00:00Z")
        // The call log said 90 s of talk for a call of 60 s: the server refuses that summary.
        dao.upsert(stored("refused", start, 90))
        dao.upsert(stored("taken", start.plusSeconds(600), 30))
        assertEquals(SyncResult.Done, syncer.syncPending())
        assertEquals(DeliveryStatus.FAILED, dao.callSession("refused")!!.delivery)
        assertEquals(HealthCode.SUMMARY_REJECTED, dao.callSession("refused")!!.deliveryError)
        assertEquals(DeliveryStatus.SENT, dao.callSession("taken")!!.delivery)

        server.revokeAll()
        dao.upsert(stored("late", start.plusSeconds(1200), 30))
        assertEquals(SyncResult.NotConnected(HealthCode.DEVICE_DISCONNECTED), syncer.syncPending())
        assertEquals(listOf<HealthCode?>(HealthCode.DEVICE_DISCONNECTED), stopped)
        assertEquals(DeliveryStatus.PENDING, dao.callSession("late")!!.delivery)

        // No server: the summary waits and the next upload is queued for later.
        server.close()
        assertEquals(SyncResult.RetryLater(HealthCode.SERVER_UNREACHABLE, RetryPolicy.NONE), drain.runUploadCycle(DrainTrigger.PERIODIC))
        assertEquals(HealthCode.SERVER_UNREACHABLE, dao.callSession("late")!!.deliveryError)
        val later = WorkManager.getInstance(context).getWorkInfosByTag(UploadScheduler.LATER_TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, later.state)
        assertEquals(UploadScheduler.RETRY_DELAY.toMillis(), later.initialDelayMillis)
    }

    @Test
    fun theCallLogRowIsMatchedByTheLastSevenDigitsAndByDirection() = runBlocking {
        val start = Instant.parse("2025-03-01T10:00:00Z")
        callLogRow("+74997654321", CallLog.Calls.INCOMING_TYPE, start, 15)
        callLogRow("8 (916) 123-45-67", CallLog.Calls.OUTGOING_TYPE, start, 25)
        callLogRow("8 (916) 123-45-67", CallLog.Calls.INCOMING_TYPE, start.plusSeconds(2), 35)
        callLogRow("8 (916) 123-45-67", CallLog.Calls.INCOMING_TYPE, start.plusSeconds(40), 45)
        fun call(uuid: String) = CallSession(
            uuid, "+79161234567", CallDirection.INCOMING, SimInfo(0, "Работа", "МТС"), start, start.plusSeconds(5), start.plusSeconds(50),
            true, Duration.ofSeconds(45), RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, "+7 916 123-45-67",
        )
        resolver.updateSession(call("in-1"), server.address)
        // Not the other number, not the outgoing row, not the row outside the window.
        assertEquals(3L, dao.callSession("in-1")!!.callLogId)
        assertEquals(Duration.ofSeconds(35), dao.callSession("in-1")!!.talkDuration)
        // A row already taken by a call is not matched again.
        resolver.updateSession(call("in-2"), server.address)
        assertNull(dao.callSession("in-2")!!.callLogId)
    }

    @Test
    fun aFoundRecordingIsUploadedOnceTheNetworkTheSettingsAllowIsThere() = runBlocking {
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Recordings")
        val docId = "primary:Recordings/call_89161234567.m4a"
        val bytes = "звук разговора".toByteArray()
        shadowOf(context.contentResolver).registerInputStream(DocumentsContract.buildDocumentUriUsingTree(tree, docId), ByteArrayInputStream(bytes))
        settingsData.delegate.edit { it[RecordingPrefs.RECORDINGS_FOLDER_URI_KEY.key] = tree.toString() }
        settings.setRecordingsNetwork(SaveRequest.WIFI)
        dao.upsert(stored("rec", Instant.now().minusSeconds(3600), 30, RecordingStatus.EXPECTED))
        dao.setRecording("rec", docId, "call_89161234567.m4a", bytes.size.toLong(), "audio/mp4", Instant.now())

        drain.runUploadCycle(DrainTrigger.NEW_ITEM)
        val waiting = WorkManager.getInstance(context).getWorkInfosByTag(RecordingQueueUploader.TAG).get().single()
        assertEquals(NetworkType.UNMETERED, waiting.constraints.requiredNetworkType)
        assertEquals(WorkInfo.State.ENQUEUED, waiting.state)
        assertTrue(server.recordings.isEmpty())

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runWork(RecordingUploadWorker::class.java))
        assertArrayEquals(bytes, server.recordings["rec"])
        assertEquals(RecordingStatus.UPLOADED, dao.callSession("rec")!!.recording)
    }
}
