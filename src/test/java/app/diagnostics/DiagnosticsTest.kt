/*
 * Checks the manual log upload end to end. Lines written to the agent log file reach the paired
 * phone's server gzipped and cut to their tail, and the send is recorded in DiagnosticsStore.
 */
package app.diagnostics

import app.autolog.SendReason
import app.recording.Success
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.PairedPhone
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    private val phone = PairedPhone(RuntimeEnvironment.getApplication())
    private val diagnostics = DiagnosticsStore(phone.prefs)

    // The agent log planted as the application plants it.
    private val logBook = DiagnosticsContext(File(phone.context.filesDir, "logs/agent.log")).also { I6.d_2.b.add(it) }

    @After
    fun stop() {
        // Removes the Timber trees planted during the test so none carry over into the next test.
        Timber.uprootAll()
        phone.close()
    }

    @Test
    fun theLogTailReachesTheServerGzippedUpToOneMebibyte() = runBlocking {
        phone.pair()
        logBook.file.parentFile!!.mkdirs()
        // Each line is 38 characters and 50 UTF-8 bytes, so 40,000 of them make 2,000,000 bytes,
        // more than the one mebibyte the test name allows.
        logBook.file.appendText("2026-01-01T10:00:00Z I: старая строка\n".repeat(40_000))
        I6.d_2.a.a("последняя строка %d", 7)
        // get blocks until this task on the log book's executor finishes, or throws after 5
        // seconds.
        logBook.executor.submit(RetryContinuation(0)).get(5, TimeUnit.SECONDS)

        assertTrue(LogUploader(logBook, diagnostics, phone.api).collectLogs(SendReason.MANUAL) is Success)
        // Exactly one upload must have reached the server, and its body is unzipped to text.
        val sent = GZIPInputStream(phone.server.logs.single().inputStream()).readBytes().decodeToString()
        assertTrue(sent.length <= DiagnosticsContext.CHUNK_SIZE)
        // The sent text starts with a whole old line, so the cut falls at a line start. It ends
        // with the line logged last.
        assertTrue(sent.startsWith("2026-01-01T10:00:00Z I: старая строка\n"))
        assertTrue(sent.trimEnd().endsWith("I: последняя строка 7"))
        // The send is recorded for the automatic policy.
        assertTrue(diagnostics.getLastSentAt() != null)
        // After a successful send, no trouble is left in the log state.
        assertEquals(null, diagnostics.collectLog { it }.trouble)
    }
}
