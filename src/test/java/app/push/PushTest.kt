/*
 * Runs the app's push path end to end under Robolectric with the real application class. A phone
 * is paired with a local PbxServer through CallsApi. Results are then checked in three places: the
 * server's recorded push tokens, WorkManager's unique token work, and PushService's check state.
 * paired must run first in each test, because it sets server and api, which coordinator and the
 * teardown read. Work that finishes off the test thread is awaited either by polling or by
 * withTimeout on a flow.
 */
package app.push

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.agent.sync.DisconnectHandler
import app.calls.originate.ClickLedgerStore
import app.di.AppComponent
import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.push2.Done
import app.push2.NotConfigured
import app.push2.Received
import app.recording.Enrollment
import app.recording.Success
import app.recordings.RecordingsRepository
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import com.google.firebase.messaging.FirebaseMessaging
import io.lormevan.agent.LormevanApplication
import io.lormevan.agent.lifecycle.PushTokenWorker
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.CallsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pbx.PbxServer
import pbx.fcmPushSender

/** The push parts as the app runs them: the stand-in push backend delivers to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication() as LormevanApplication
    private val context: Context = app
    /**
     * Scope for PushService's own coroutines. stop cancels it along with the server.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Slot 0 of ClientFactories.properties is the settings DataStore. The raw store is kept so a
     * test can read the sent flag directly.
     */
    private val settingsData = ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0])
    private val settings = SettingsStore(settingsData, DeviceTokenCrypto())
    /**
     * One client serves all three client parameters of CallsApi.
     */
    private val client = ClientFactory({ OkHttpClient() }, 0)
    private lateinit var server: PbxServer

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private lateinit var api: CallsApi

    /** A phone paired with [server], as the sign-in does. */
    private suspend fun paired(server: PbxServer) {
        this.server = server
        api = CallsApi(
            client, client, client, DisconnectHandler(settings) { {} }, DeviceInfoProvider(), PhoneNumberFormatter(context),
            Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.clickLedgerStore.getValue(context, ClientFactories.properties[2])),
        )
        // Pairs with a one-time code from the server and saves the registration against the same
        // address. The casts throw if connectDevice does not return a Success holding an
        // Enrollment, so a failed pairing stops the test here.
        settings.saveRegistration((api.connectDevice(server.address, server.issueCode()) as Success<*>).value as Enrollment, server.address)
    }

    /**
     * Both token parameters are fresh TokenSource instances over the same context.
     */
    private fun coordinator() = PushCoordinator(TokenSource(context), TokenSource(context), api, settings)

    /**
     * Polls every 50 ms and fails with the given description once 30 seconds pass without check
     * holding.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun theTokenWorkerSendsThePushTokenToTheServer() = runBlocking {
        paired(PbxServer().start())
        // The factory hands WorkManager's test builder a worker wired to this test's coordinator,
        // so the upload goes to the paired server.
        val worker = TestListenableWorkerBuilder.from(context, PushTokenWorker::class.java).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                PushTokenWorker(appContext, workerParameters, coordinator())
        }).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val token = TokenSource(context).fetchToken()!!
        // The server holds exactly one token: the one TokenSource now reports.
        assertEquals(listOf(token), server.pushTokens.values.toList())
    }

    @Test
    fun aNewTokenIsMarkedUnsentAndItsUploadQueued() = runBlocking {
        paired(PbxServer().start())
        coordinator().syncToken()
        val workManager = WorkManager.getInstance(context)
        // Cancels the unique work left by the first sync and prunes finished work, so the wait
        // below sees only work queued after the token change.
        workManager.cancelUniqueWork(RecordingsRepository.TOKEN_WORK).result.get()
        workManager.pruneWork().result.get()

        // The token changes: the push backend tells the app's messaging service.
        FirebaseMessaging.getInstance().b()
        val fresh = TokenSource(context).fetchToken()!!

        // The upload is queued under the same unique name the first sync used.
        waitUntil("token upload queued") { workManager.getWorkInfosForUniqueWork(RecordingsRepository.TOKEN_WORK).get().isNotEmpty() }
        // Unsent until the queued upload has delivered it.
        val sent = settingsData.data.first()[SettingsStore.PUSH_TOKEN_SENT_KEY] as Boolean?
        assertTrue(sent != true || server.pushTokens.values.contains(fresh))
    }

    @Test
    fun thePushCheckIsReceivedThroughTheMessagingService() = runBlocking {
        // With fcmPushSender the server sends its check through the messaging backend, unlike the
        // default server in the last test, which yields NotConfigured.
        paired(PbxServer(pushSender = fcmPushSender).start())
        // The app's push check, whose running session the messaging service completes.
        val push = (app.componentManager.generatedComponent() as AppComponent).pushServiceProvider.get()
        push.check()
        // Waits up to 30 seconds for the first Done state. The result must be Received, and its
        // text becomes the failure message otherwise.
        val done = withTimeout(30_000) { push.checkState.first { it is Done } } as Done
        assertTrue(done.result.toString(), done.result is Received)
    }

    @Test
    fun aServerWithoutPushConfigurationGivesNotConfigured() = runBlocking {
        paired(PbxServer().start())
        // Built by hand over this test's scope, against a server started without a push sender.
        val push = PushService(TokenSource(context), coordinator(), api, settings, Clock.systemUTC(), scope)
        push.check()
        // With no push sender on the server, the check ends as Done with
        // NotConfigured.NOT_CONFIGURED within 20 seconds.
        assertEquals(Done(NotConfigured.NOT_CONFIGURED), withTimeout(20_000) { push.checkState.first { it is Done } })
    }
}
