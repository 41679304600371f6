package app.diagnostics

import android.content.Context
import app.agent.HealthCode
import app.agent.sync.DisconnectHandler
import app.autolog.SendReason
import app.calls.originate.ClickLedgerStore
import app.format.KeyFormatter
import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.push.TokenSource
import app.recording.Enrollment
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import network.CallsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser
import pbx.PbxServer
import timber.log.Timber
import java.time.Clock

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PbxServer().start()
    private val prefs = ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0])
    private val settings = SettingsStore(prefs, DeviceTokenCrypto())
    private val stop: suspend (HealthCode?) -> Unit = {}
    private val client = ClientFactory({ OkHttpClient() }, 0)
    private val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stop }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.uploadFactory.getValue(context, ClientFactories.clientSpecs[2])),
    )
    private val diagnostics = DiagnosticsStore(prefs)

    // The agent log planted as the application plants it.
    private val logBook = DiagnosticsContext(File(context.filesDir, "logs/agent.log")).also { I6.d_2.b.add(it) }

    @After
    fun stop() {
        Timber.uprootAll()
        server.close()
    }

    private suspend fun pair() {
        val key = (KeyParser.parse(KeyFormatter.link(server.address, server.issueCode()), PairingKey.format) as ValidKey).key
        settings.saveRegistration((api.connectDevice(key.address, key.token) as Success).value as Enrollment, server.address)
    }

    private fun flushLog() = logBook.executor.submit(RetryContinuation(0)).get(5, TimeUnit.SECONDS)

    private fun gunzip(bytes: ByteArray) = GZIPInputStream(bytes.inputStream()).readBytes().decodeToString()

    @Test
    fun theLogTailReachesTheServerGzippedUpToOneMebibyte() = runBlocking {
        pair()
        logBook.file.appendText("${"2026-01-01T10:00:00Z I: старая строка\n".repeat(40_000)}")
        I6.d_2.a.a("последняя строка %d", 7)
        flushLog()

        assertTrue(LogUploader(logBook, diagnostics, api).collectLogs(SendReason.MANUAL) is Success)
        val sent = gunzip(server.logs.single())
        assertTrue(sent.length <= DiagnosticsContext.CHUNK_SIZE)
        assertTrue(sent.startsWith("2026-01-01T10:00:00Z I: старая строка\n"))
        assertTrue(sent.trimEnd().endsWith("I: последняя строка 7"))
        // The send is recorded for the automatic policy.
        assertTrue(diagnostics.getLastSentAt() != null)
        assertEquals(null, diagnostics.collectLog { it }.trouble)
    }

    @Test
    fun aCrashLeavesItsTimeInTheMarkerAndReachesThePreviousHandler() {
        val marker = File(context.filesDir, "logs/crash.marker")
        val seen = mutableListOf<Throwable>()
        val handler = CrashReportHandler(CrashReportConfig(marker, logBook)) { _, e -> seen += e }
        val before = System.currentTimeMillis()
        val crash = IllegalStateException("сбой")

        handler.uncaughtException(Thread.currentThread(), crash)

        assertTrue(marker.readText().toLong() in before..System.currentTimeMillis())
        assertEquals(listOf<Throwable>(crash), seen)
        flushLog()
        assertTrue(logBook.file.readText().contains("Приложение упало в потоке"))
    }
}
