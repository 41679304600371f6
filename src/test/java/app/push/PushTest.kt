package app.push

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.agent.sync.DisconnectHandler
import app.calls.originate.ClickLedgerStore
import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.push2.Done
import app.push2.NotConfigured
import app.push2.Received
import app.recording.Enrollment
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import io.lormevan.agent.lifecycle.PushTokenWorker
import java.time.Clock
import java.time.Duration
import java.time.Instant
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
import pbx.PbxServer
import pbx.fcmPushSender
import testing.MessagingEntry

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val settings = SettingsStore(ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0]), DeviceTokenCrypto())
    private val client = ClientFactory({ OkHttpClient() }, 0)
    private lateinit var server: PbxServer

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private lateinit var api: CallsApi

    /** A phone paired with [server], as the sign-in does, and its push check as the component builds it. */
    private suspend fun paired(server: PbxServer): PushService {
        this.server = server
        api = CallsApi(
            client, client, client, DisconnectHandler(settings) { {} }, DeviceInfoProvider(), PhoneNumberFormatter(context),
            Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.uploadFactory.getValue(context, ClientFactories.clientSpecs[2])),
        )
        settings.saveRegistration((api.connectDevice(server.address, server.issueCode()) as Success<*>).value as Enrollment, server.address)
        return PushService(TokenSource(context), coordinator(), api, settings, Clock.systemUTC(), scope)
    }

    private fun coordinator() = PushCoordinator(TokenSource(context), TokenSource(context), api, settings)

    @Test
    fun theTokenWorkerSendsThePushTokenToTheServer() = runBlocking {
        paired(PbxServer().start())
        val worker = TestListenableWorkerBuilder.from(context, PushTokenWorker::class.java).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                PushTokenWorker(appContext, workerParameters, coordinator())
        }).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val token = TokenSource(context).fetchToken()!!
        assertEquals(listOf(token), server.pushTokens.values.toList())
    }

    @Test
    fun thePushCheckIsReceivedWhenTheServersPingArrives() = runBlocking {
        val push = paired(PbxServer(pushSender = fcmPushSender).start())
        MessagingEntry.declare(context) { message ->
            // What LormevanMessagingService does with a ping: the one with the running check's test id completes it.
            val session = push.session
            val data = message.getData()
            if (data["type"] == "ping" && session != null && data["test_id"] == session.testId) {
                session.channel.complete(Received(Duration.between(session.startedAt, Instant.now()).toMillis(), false))
            }
        }
        push.check()
        val done = withTimeout(20_000) { push.checkState.first { it is Done } } as Done
        assertTrue(done.result.toString(), done.result is Received)
    }

    @Test
    fun aServerWithoutPushConfigurationGivesNotConfigured() = runBlocking {
        val push = paired(PbxServer().start())
        push.check()
        assertEquals(Done(NotConfigured.NOT_CONFIGURED), withTimeout(20_000) { push.checkState.first { it is Done } })
    }
}
