package app.autolog

import androidx.datastore.preferences.core.edit
import app.agent.CallDirection
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.di.AppComponent
import app.diagnostics.DiagnosticsStore
import calllog.query.CallSessionEntity
import drain.DrainTrigger
import health.AgentStatusChecker
import io.lormevan.agent.LormevanApplication
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sync.UploadScheduler
import testing.PairedPhone
import testing.driveWork

/** The automatic log send after a trouble, through the app's own upload scheduler and health checker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class AutoDiagnosticsTest {
    private val app = RuntimeEnvironment.getApplication() as LormevanApplication
    private val component = app.componentManager.generatedComponent() as AppComponent
    private val phone = PairedPhone(app)
    private val diagnostics = component.store.get() as DiagnosticsStore
    private val scheduler = component.drainProvider.get() as UploadScheduler

    /** Paired, auto diagnostics on and a log sent just now: only a trouble sends another (and no periodic run of the start's). */
    @Before
    fun paired() = runBlocking {
        app.driveWork()
        phone.prefs.edit { it.clear() }
        phone.pair()
        diagnostics.setAutoDiagnostics(true)
        diagnostics.collectLog { AutoLogPolicy.recordSend(it, SendReason.SCHEDULED, Instant.now()) }
        Unit
    }

    @After
    fun stop() = phone.close()

    @Test
    fun aRefusedSummarySendsTheLogForTheFailure() = runBlocking {
        val start = Instant.now().minusSeconds(600)
        // The call log said 90 s of talk for a call of 60 s: the server refuses that summary.
        AppComponent.provideDatabaseDao(component).upsert(CallSessionEntity(
            "refused", "+79161234567", CallDirection.INCOMING, null, null, start, start, start.plusSeconds(60), true,
            Duration.ofSeconds(90), RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, null, null, null, null, null, null, 0,
            null, "89161234567", null,
        ))
        scheduler.runUploadCycle(DrainTrigger.NEW_ITEM)

        assertEquals(DeliveryStatus.FAILED, AppComponent.provideDatabaseDao(component).callSession("refused")!!.delivery)
        assertEquals(1, phone.server.logs.size)
        val state = diagnostics.collectLog { it }
        assertEquals(listOf(state.lastSentAt), state.failureSends)
        assertNull(state.trouble)
    }

    @Test
    fun aCheckFailingPastTheDelayIsRecordedOnceAndSendsTheLog() = runBlocking {
        val checker = component.serviceProvider.get() as AgentStatusChecker
        // No call access granted: the first failing check.
        checker.runChecks(registered = false)
        assertEquals("CALL_ACCESS_DENIED", diagnostics.collectLog { it }.healthProblem)
        assertNull(diagnostics.collectLog { it }.trouble)

        // The problem began TROUBLE_DELAY ago.
        diagnostics.collectLog {
            AutoLogState(it.lastSentAt, it.failureSends, null, null, null, it.healthProblem,
                it.healthSince.minus(AutoLogPolicy.TROUBLE_DELAY), false)
        }
        checker.runChecks(registered = false)
        assertEquals(TroubleKind.HEALTH_PROBLEM, diagnostics.collectLog { it }.trouble)
        scheduler.runUploadCycle(DrainTrigger.PERIODIC)
        assertEquals(1, phone.server.logs.size)

        // The same problem goes on: it is not recorded again.
        checker.runChecks(registered = false)
        assertNull(diagnostics.collectLog { it }.trouble)
    }
}
