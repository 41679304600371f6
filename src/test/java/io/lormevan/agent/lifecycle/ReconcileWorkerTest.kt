package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.CallDirection
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.calllog.CallSessionResolver
import app.calllog.TrackerSnapshot
import app.calllog.TrackerStore
import app.calls.sync.CallResultSyncer
import app.calls2.DocumentProvider
import app.calls2.MediaStoreAudioReader
import app.calls2.RecordingFolderPicker
import app.monitor.DialerInfoReader
import app.monitor.PermissionChecker
import app.settings.RecordingPrefs
import client.ClientFactories
import health.AgentStatusChecker
import io.lormevan.agent.data.db.LormevanDatabase
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.UploadScheduler
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsStore
import app.diagnostics.LogUploader
import java.io.File
import testing.PairedPhone

@RunWith(RobolectricTestRunner::class)
class ReconcileWorkerTest {
    private val phone = PairedPhone(RuntimeEnvironment.getApplication())
    private val context: Context = phone.context
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.callSessionDao()
    private val tracker = TrackerStore(ClientFactories.liveFactory.getValue(context, ClientFactories.clientSpecs[1]))
    private val recordingPrefs = RecordingPrefs(phone.prefs)
    private val workManager = { WorkManager.getInstance(context) }
    private val diagnostics = DiagnosticsStore(phone.prefs)

    private val workers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
            val permissions = PermissionChecker(context)
            val dialer = DialerInfoReader(context)
            val folder = RecordingFolderPicker(recordingPrefs, DocumentProvider(context), MediaStoreAudioReader(context, permissions), dialer)
            val checker = AgentStatusChecker(
                permissions, phone.settings, recordingPrefs, folder, dialer, dao, { phone.api }, context, workManager, Clock.systemUTC(), diagnostics,
            )
            val drain = UploadScheduler(
                CallResultSyncer(dao, phone.api, Clock.systemUTC()), recordings.UploadScheduler(phone.settings, workManager), workManager,
                Clock.systemUTC(), LogUploader(DiagnosticsContext(File(context.filesDir, "logs/agent.log")), diagnostics, phone.api), diagnostics,
            )
            return ReconcileWorker(
                appContext, workerParameters, tracker, phone.settings, CallSessionResolver(context, dao, recordingPrefs, Clock.systemUTC()),
                checker, drain,
            )
        }
    }

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun close() {
        db.close()
        phone.close()
    }

    @Test
    fun anEndedCallLeftInTheTrackerBecomesASessionAndItsUploadIsScheduled() = runBlocking {
        phone.pair()
        val start = Instant.parse("2026-12-16T10:00:00Z")
        val ended = CallSession(
            "call-1", "+79031112233", CallDirection.OUTGOING, null, start, null, start.plusSeconds(20), false,
            Duration.ZERO, RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, "8 903 111-22-33",
        )
        tracker.update { TrackerSnapshot(it.tracker, listOf(ended)) }

        val result = TestListenableWorkerBuilder<ReconcileWorker>(context).setWorkerFactory(workers).build().doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val session = dao.callSession("call-1")!!
        assertEquals(CallDirection.OUTGOING, session.direction)
        assertEquals(DeliveryStatus.PENDING, session.delivery)
        assertTrue(tracker.load().ended.isEmpty())
        val upload = workManager().getWorkInfosForUniqueWork(UploadScheduler.LATER_TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
    }
}
