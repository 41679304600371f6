package app.calllog

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.agent.CallDirection
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.agent.SimInfo
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telephony.calls.CallLeg
import telephony.calls.CallTracker
import telephony.calls.PhoneState

class TrackerStoreTest {
    private fun withStore(block: suspend (DataStore<Preferences>) -> Unit) = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dir = Files.createTempDirectory("tracker").toFile()
        block(PreferenceDataStoreFactory.create(scope = scope) { dir.resolve("tracker.preferences_pb") })
        scope.cancel()
    }

    @Test
    fun aSavedSnapshotIsWhatTheNextStoreLoads() = withStore { prefs ->
        val start = Instant.ofEpochMilli(1_700_000_000_000)
        val leg = CallLeg("leg-1", CallDirection.INCOMING, SimInfo(1, "Работа", "МТС"), start, start.plusSeconds(3), "+79161234567", true, "89161234567")
        val ended = CallSession(
            "call-1", "+79031112233", CallDirection.OUTGOING, null, start, null, start.plusSeconds(20), false,
            Duration.ZERO, RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, "",
        )
        val snapshot = TrackerSnapshot(CallTracker(PhoneState.OFFHOOK, listOf(leg)), listOf(ended))

        val result = TrackerStore(prefs).save { before ->
            assertEquals(TrackerSnapshot(CallTracker(), emptyList<CallSession>()), before)
            snapshot to "saved"
        }

        assertEquals("saved", result)
        assertEquals(snapshot, TrackerStore(prefs).load())
    }

    @Test
    fun updateReplacesTheSnapshotAndUnreadableJsonLoadsEmpty() = withStore { prefs ->
        val store = TrackerStore(prefs)
        store.update { TrackerSnapshot(CallTracker(PhoneState.RINGING, emptyList<CallLeg>()), it.ended) }
        assertEquals(PhoneState.RINGING, store.load().tracker.state)

        assertEquals(TrackerSnapshot(CallTracker(), emptyList<CallSession>()), store.snapshotFor("{не json"))
    }
}
