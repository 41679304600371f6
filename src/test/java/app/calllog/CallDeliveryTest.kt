package app.calllog

import android.Manifest
import android.content.ContentValues
import android.provider.CallLog
import android.provider.DocumentsContract
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.agent.CallDirection
import app.agent.CallEvent
import app.agent.CallEventType
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.HealthCode
import app.agent.RecordingStatus
import app.agent.SaveRequest
import app.agent.SimInfo
import app.calls.sync.SyncResult
import app.calls2.RecordingFolderPicker
import app.di.AppComponent
import app.recording.RetryPolicy
import calllog.query.CallSessionEntity
import calllogs.CallLogProvider
import codec.CallEventCodec
import documents.DiskDocumentsProvider
import drain.DrainTrigger
import io.lormevan.agent.LormevanApplication
import io.lormevan.agent.lifecycle.LiveEventWorker
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import recordings.UploadScheduler as RecordingQueueUploader
import sync.UploadScheduler
import testing.PairedPhone
import testing.component
import testing.driveWork
import testing.phoneState
import testing.runWork

/** Calls from PHONE_STATE broadcasts sent to the app as it starts, to the stand-in PBX server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class CallDeliveryTest {
    private val app = RuntimeEnvironment.getApplication() as LormevanApplication
    private val component = app.component
    private val phone = PairedPhone(app)
    private val server = phone.server
    private val dao = AppComponent.provideDatabaseDao(component)
    private val disk = Files.createTempDirectory("storage").toFile()

    init {
        app.driveWork()
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        DiskDocumentsProvider.root = disk
        Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(DiskDocumentsProvider.providerInfo())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setDisplayName("Работа").setCarrierName("МТС").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).setDisplayName("Личная").setCarrierName("Билайн").buildSubscriptionInfo(),
        )
        runBlocking { phone.pair() }
    }

    @After
    fun close() {
        runCatching { server.close() }
    }

    /** The recordings folder chosen in the app, holding [files] (name to content). */
    private fun chooseFolder(vararg files: Pair<String, ByteArray>) = runBlocking {
        disk.resolve("Recordings").mkdirs()
        files.forEach { (name, bytes) -> disk.resolve("Recordings/$name").writeBytes(bytes) }
        val tree = DocumentsContract.buildTreeDocumentUri(DiskDocumentsProvider.AUTHORITY, "primary:Recordings")
        (component.provider25.get() as RecordingFolderPicker).submit(tree.toString())
    }

    private fun callLogRow(number: String, type: Int, date: Instant, seconds: Long) {
        app.contentResolver.insert(
            CallLog.Calls.CONTENT_URI,
            ContentValues().apply {
                put(CallLog.Calls.NUMBER, number)
                put(CallLog.Calls.TYPE, type)
                put(CallLog.Calls.DATE, date.toEpochMilli())
                put(CallLog.Calls.DURATION, seconds)
            },
        )
    }

    @Test
    fun callsFromTheBroadcastsReachTheServerWithTheirEventsSummariesAndRecording() {
        val sound = "звук разговора".toByteArray()
        chooseFolder()
        val start = Instant.now()
        app.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+7 903 555-12-34", slot = 1)
        app.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+7 903 555-12-34", slot = 1)
        // The phone's recorder writes the call; after a second of talk the system writes its call-log row.
        disk.resolve("Recordings/call_89035551234.m4a").writeBytes(sound)
        Thread.sleep(1100)
        callLogRow("89035551234", CallLog.Calls.INCOMING_TYPE, start, 1)
        app.phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        callLogRow("+74951234567", CallLog.Calls.OUTGOING_TYPE, Instant.now(), 0)
        app.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "84951234567", slot = 0)
        app.phoneState(TelephonyManager.EXTRA_STATE_IDLE)

        app.runWork("summaries and the recording at the server") {
            server.summaries.size == 2 && server.recordings.size == 1 && server.events.size == 5 && runBlocking { dao.uploadPendingCount().first() } == 0
        }
        assertEquals(listOf("answer", "end", "end", "start", "start"), server.events.map { Regex("\"type\":\"(\\w+)\"").find(it)!!.groupValues[1] }.sorted())
        val (incoming, outgoing) = runBlocking { dao.getSessionsBetween(start.minusSeconds(60), Instant.now()).first() }.sortedBy { it.startedAt }
        incoming.let {
            assertEquals(CallDirection.INCOMING, it.direction)
            assertEquals("+79035551234", it.counterparty)
            assertEquals(1, it.simSlot)
            assertEquals("Билайн", it.simOperator)
            assertTrue(it.answered)
            assertEquals(Duration.ofSeconds(1), it.talkDuration)
            assertEquals(1L, it.callLogId)
            assertEquals(RecordingStatus.UPLOADED, it.recording)
        }
        assertArrayEquals(sound, server.recordings[incoming.uuid])
        outgoing.let {
            assertEquals(CallDirection.OUTGOING, it.direction)
            assertEquals("84951234567", it.counterpartyRaw)
            assertEquals(false, it.answered)
            assertEquals(Duration.ZERO, it.talkDuration)
            assertEquals(2L, it.callLogId)
            assertEquals(RecordingStatus.NONE, it.recording)
        }
        assertTrue(listOf(incoming, outgoing).all { it.delivery == DeliveryStatus.SENT })
        assertTrue(server.summaries.getValue(outgoing.uuid).contains("\"direction\":\"outgoing\""))
        assertTrue(runBlocking { (component.provider12.get() as TrackerStore).load().ended.isEmpty() })
    }

    @Test
    fun anEventOlderThanTwoMinutesIsDropped() = runBlocking {
        fun event(type: CallEventType, ago: Duration) =
            CallEvent("c1", type, Instant.now().minus(ago), "+79161234567", CallDirection.INCOMING, null, "89161234567")
        val worker = TestListenableWorkerBuilder.from(app, LiveEventWorker::class.java)
            .setInputData(Data.Builder().putString(LiveEventWorker.EVENTS, CallEventCodec.encodeList(listOf(event(CallEventType.START, Duration.ofMinutes(3)), event(CallEventType.END, Duration.ofSeconds(30))))).build())
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(server.events.single().contains("\"type\":\"end\""))
    }

    private fun stored(uuid: String, started: Instant, talk: Long, recording: RecordingStatus = RecordingStatus.NONE) = CallSessionEntity(
        uuid, "+79161234567", CallDirection.INCOMING, null, null, started, started, started.plusSeconds(60), true,
        Duration.ofSeconds(talk), recording, DeliveryStatus.PENDING, null, null, null, null, null, null, null, null, 0, null,
        "89161234567", null,
    )

    @Test
    fun aRefusedSummaryIsMarkedFailedAndAnUnreachableServerIsRetriedLater() = runBlocking {
        val drain = component.drainProvider.get() as UploadScheduler
        val start = Instant.parse("2025-03-01T10:00:00Z")
        // The call log said 90 s of talk for a call of 60 s: the server refuses that summary.
        dao.upsert(stored("refused", start, 90))
        dao.upsert(stored("taken", start.plusSeconds(600), 30))
        assertEquals(SyncResult.Done, drain.runUploadCycle(DrainTrigger.NEW_ITEM))
        assertEquals(DeliveryStatus.FAILED to HealthCode.SUMMARY_REJECTED, dao.callSession("refused")!!.let { it.delivery to it.deliveryError })
        assertEquals(DeliveryStatus.SENT, dao.callSession("taken")!!.delivery)

        // No server: the summary waits and the next upload is queued for later.
        server.close()
        dao.upsert(stored("late", start.plusSeconds(1200), 30))
        assertEquals(SyncResult.RetryLater(HealthCode.SERVER_UNREACHABLE, RetryPolicy.NONE), drain.runUploadCycle(DrainTrigger.PERIODIC))
        assertEquals(HealthCode.SERVER_UNREACHABLE, dao.callSession("late")!!.deliveryError)
        val later = WorkManager.getInstance(app).getWorkInfosByTag(UploadScheduler.LATER_TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, later.state)
        assertEquals(UploadScheduler.RETRY_DELAY.toMillis(), later.initialDelayMillis)
    }

    @Test
    fun theCallLogRowIsMatchedByTheLastSevenDigitsAndByDirection() = runBlocking {
        val resolver = component.provider61.get() as CallSessionResolver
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
    fun aRecordingWaitsForTheNetworkTheSettingsAllowAndOneRefusedForGoodLeavesTheQueue() = runBlocking {
        val sound = "звук разговора".toByteArray()
        chooseFolder("call_89161234567.m4a" to sound, "call_89031112233.m4a" to ByteArray(0))
        phone.settings.setRecordingsNetwork(SaveRequest.WIFI)
        for ((uuid, name) in listOf("rec" to "call_89161234567.m4a", "empty" to "call_89031112233.m4a")) {
            dao.upsert(stored(uuid, Instant.now().minusSeconds(3600), 30, RecordingStatus.EXPECTED))
            dao.setRecording(uuid, "primary:Recordings/$name", name, 0, "audio/mp4", Instant.now())
        }

        (component.drainProvider.get() as UploadScheduler).runUploadCycle(DrainTrigger.NEW_ITEM)
        val waiting = WorkManager.getInstance(app).getWorkInfosByTag(RecordingQueueUploader.TAG).get().single()
        assertEquals(NetworkType.UNMETERED, waiting.constraints.requiredNetworkType)
        assertTrue(server.recordings.isEmpty())

        app.runWork("the recordings sent") { runBlocking { dao.uploadPendingCount().first() } == 0 }
        assertArrayEquals(sound, server.recordings["rec"])
        assertEquals(RecordingStatus.UPLOADED, dao.callSession("rec")!!.recording)
        // The empty file is refused (422 recording_rejected): counted as failed, not sent again.
        assertEquals(RecordingStatus.UNAVAILABLE to HealthCode.RECORDING_REJECTED, dao.callSession("empty")!!.let { it.recording to it.recordingError })
    }
}
