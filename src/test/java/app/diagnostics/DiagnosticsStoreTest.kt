/*
 * Checks that DiagnosticsStore keeps the auto-diagnostics flag, the last send time and the log
 * state in preferences. A second store built over the same DataStore reads all three back.
 */
package app.diagnostics

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.autolog.AutoLogState
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DiagnosticsStoreTest {
    @Test
    fun theFlagSentTimeAndLogStateAreKeptForTheNextStore() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dir = Files.createTempDirectory("diagnostics").toFile()
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { dir.resolve("d.preferences_pb") }
        val sent = Instant.ofEpochMilli(1_700_000_000_000)
        val first = DiagnosticsStore(prefs)
        // Before anything is set, the flag reads as null rather than false.
        assertEquals(null, first.getAutoState())

        first.setAutoDiagnostics(true)
        first.markLogSent(sent)
        // collectLog hands the lambda the current state and returns what it keeps. Here the lambda
        // ignores its input and stores a fixed state.
        val state = first.collectLog { AutoLogState(sent, listOf(sent), null, null, null, "нет сети", sent, false) }

        // A new store over the same prefs shows the values were written to the DataStore, not only
        // held by the first instance.
        val next = DiagnosticsStore(prefs)
        assertEquals(true, next.getAutoState())
        assertEquals(sent, next.getLastSentAt())
        // The identity lambda leaves the state unchanged, so this call serves as a read.
        assertEquals(state, next.collectLog { it })
        scope.cancel()
    }
}
