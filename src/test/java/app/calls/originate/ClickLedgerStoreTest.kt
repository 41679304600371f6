package app.calls.originate

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.dialer.ClickLedger
import app.dialer.PlacedCall
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickLedgerStoreTest {
    @Test
    fun theLedgerAnEditReturnsIsKeptForTheNextStore() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dir = Files.createTempDirectory("ledger").toFile()
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { dir.resolve("click.preferences_pb") }
        val at = Instant.ofEpochMilli(1_000)
        val placed = PlacedCall("call-1", "+79161234567", at)

        val result = ClickLedgerStore(prefs).runEdit {
            Pair(ClickLedger(mapOf("call-1" to at), at, listOf(placed), emptyMap()), "dial")
        }

        assertEquals("dial", result)
        val kept = ClickLedgerStore(prefs).loadSession()
        assertEquals(mapOf("call-1" to at) to at, kept.executed to kept.lastDialAt)
        assertEquals(listOf("call-1" to "+79161234567"), kept.placed.map { it.callId to it.number })
        scope.cancel()
    }
}
