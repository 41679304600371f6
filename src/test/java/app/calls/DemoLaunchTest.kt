package app.calls

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.agent.CallSession
import app.agent.Connected
import app.agent.DeliveryStatus
import app.agent.Disconnected
import app.agent.SaveRequest
import app.recording.Accepted
import app.recording.Chosen
import app.recording.NotChosen
import app.recording.Uploader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Demo launch extras fill the demo store through DemoActivityCallbacks (mode 0), as the app registers it. */
@RunWith(RobolectricTestRunner::class)
class DemoLaunchTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = DemoStore()
    private val callbacks = DemoActivityCallbacks(store).also { app.registerActivityLifecycleCallbacks(it) }

    @After
    fun unregister() = app.unregisterActivityLifecycleCallbacks(callbacks)

    private fun launch(intent: Intent) = Robolectric.buildActivity(Activity::class.java, intent).setup()

    @Suppress("UNCHECKED_CAST")
    private fun calls() = store.items.value as List<CallSession>

    @Test
    fun scenarioFromExtrasFillsTheStore() {
        launch(Intent(app, Activity::class.java).putExtra("demo_scenario", " attention ").putExtra("demo_connected", false))

        assertSame(CallRecordingState.ATTENTION, store.state.value)
        assertSame(SaveRequest.WIFI, store.network.value)
        assertSame(Disconnected.INSTANCE, store.call.value)
        val pending = calls().filter { it.delivery == DeliveryStatus.PENDING }
        assertEquals(listOf("+79997654321", "+79995550011"), pending.map { it.counterparty })
        assertTrue(pending.all { it.sentAt == null })
        assertEquals("demo-01", calls().first().uuid)
    }

    @Test
    fun olderScenarioHasNoCallToday() {
        launch(Intent(app, Activity::class.java).putExtra("demo_scenario", "OLDER"))

        assertSame(CallRecordingState.OLDER, store.state.value)
        assertEquals(Connected(SampleData.profile), store.call.value)
        val today = java.time.LocalDate.now(store.clock)
        assertTrue(calls().none { it.startedAt.atZone(store.clock.zone).toLocalDate() == today })
        assertTrue(calls().all { it.delivery == DeliveryStatus.SENT })
    }

    @Test
    fun withoutExtrasTheStoreIsLeftAlone() {
        store.network.value = SaveRequest.CELLULAR
        launch(Intent(app, Activity::class.java))

        assertSame(SaveRequest.CELLULAR, store.network.value)
        assertSame(CallRecordingState.READY, store.state.value)
    }

    @Test
    fun unknownScenarioFallsBackToReady() {
        store.state.value = CallRecordingState.OLDER
        launch(Intent(app, Activity::class.java).putExtra("demo_scenario", "nope"))

        assertSame(CallRecordingState.READY, store.state.value)
        assertSame(SaveRequest.ANY, store.network.value)
    }

    @Test
    fun attentionScenarioHasNoRecordingsFolderUntilOneIsSubmitted() = runBlocking {
        val uploader: Uploader = CallRecordingRepository(store)
        launch(Intent(app, Activity::class.java).putExtra("demo_scenario", "attention"))
        uploader.load()

        assertTrue(uploader.observeState().first() is NotChosen)
        val accepted = uploader.submit("content://any") as Accepted
        assertSame(accepted.folder, (uploader.observeState().first() as Chosen).folder)
    }
}
