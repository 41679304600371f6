/*
 * Tests CallSessionDao over an in-memory LormevanDatabase. It covers upsert and read queries,
 * delivery updates that move sessions out of the pending queue, and recording updates that return
 * 0 changed rows when the session's recording status does not allow them. session() builds an
 * incoming session on SIM 1 that starts at the given epoch second, ends 60 s later, lasts 42 s and
 * starts with PENDING delivery.
 */
package calllog.query

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.agent.CallDirection
import app.agent.DeliveryStatus
import app.agent.HealthCode
import app.agent.RecordingStatus
import io.lormevan.agent.data.db.LormevanDatabase
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallSessionDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LormevanDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.callSessionDao()

    @After
    fun close() = db.close()

    /**
     * The defaults are an answered call whose recording is EXPECTED.
     */
    private fun session(uuid: String, startedSec: Long, recording: RecordingStatus = RecordingStatus.EXPECTED, answered: Boolean = true) =
        CallSessionEntity(uuid, "+79161234567", CallDirection.INCOMING, 1, "SIM 1", Instant.ofEpochSecond(startedSec),
            null, Instant.ofEpochSecond(startedSec + 60), answered, Duration.ofSeconds(42), recording, DeliveryStatus.PENDING,
            null, null, null, null, null, null, null, null, 0, null, "8 916 123-45-67", null)

    @Test
    fun queriesReadBackWhatUpsertWrote() = runBlocking {
        dao.upsert(session("b", 200))
        dao.upsert(session("a", 100, answered = false))
        dao.upsert(session("c", 300))
        // Upsert of an existing uuid replaces the row.
        dao.upsert(session("c", 300, RecordingStatus.NOT_FOUND))

        // The read row equals an entity built fresh with the same values.
        assertEquals(session("c", 300, RecordingStatus.NOT_FOUND), dao.callSession("c"))
        assertNull(dao.callSession("zzz"))
        // Pending sessions come back by start time, a, b and c, although they were inserted as b,
        // a, c.
        assertEquals(listOf("a", "b", "c"), dao.getPendingSessions().map { it.uuid })
        // [from, until), newest first.
        assertEquals(listOf("b", "a"),
            dao.getSessionsBetween(Instant.ofEpochSecond(100), Instant.ofEpochSecond(300)).first().map { it.uuid })
        assertEquals(3, dao.uploadPendingCount().first())
        // Only answered sessions count, newest first: c (NOT_FOUND) and then b, while unanswered a
        // is left out.
        assertEquals(listOf(RecordingStatus.NOT_FOUND, RecordingStatus.EXPECTED), dao.recentAnsweredRecordings(10))
        // Only c is NOT_FOUND, so only c is returned as missing its recording.
        assertEquals(listOf("c"), dao.fetchMissingRecordingCalls(Instant.ofEpochSecond(0)).map { it.uuid })
    }

    @Test
    fun deliveryUpdatesLeaveThePendingQueue() = runBlocking {
        listOf("a" to 100L, "b" to 200L, "c" to 300L).forEach { (id, at) -> dao.upsert(session(id, at)) }
        // The returned 1 is the number of rows changed.
        assertEquals(1, dao.markResultSynced("a", Instant.ofEpochSecond(500)))
        dao.markResultRejected("b", HealthCode.SUMMARY_REJECTED)
        dao.markResultAttempt("c", HealthCode.SERVER_ERROR)

        val a = dao.callSession("a")!!
        assertEquals(DeliveryStatus.SENT to Instant.ofEpochSecond(500), a.delivery to a.sentAt)
        // A rejection marks the session FAILED and keeps the rejecting code.
        assertEquals(DeliveryStatus.FAILED to HealthCode.SUMMARY_REJECTED, dao.callSession("b")!!.let { it.delivery to it.deliveryError })
        // An attempt keeps the session pending with its last error.
        assertEquals(listOf(HealthCode.SERVER_ERROR), dao.getPendingSessions().map { it.deliveryError })
        // clearAll returns the 3 deleted rows, after which nothing is pending.
        assertEquals(3, dao.clearAll())
        assertEquals(0, dao.uploadPendingCount().first())
    }

    @Test
    fun recordingUpdatesOnlyTouchSessionsInTheExpectedState() = runBlocking {
        dao.upsert(session("e", 100))
        dao.upsert(session("n", 200, RecordingStatus.NOT_FOUND))
        val at = Instant.ofEpochSecond(150)

        dao.consumeAttempt("e", 2)
        // e started with attempt 0 from session(), and after consumeAttempt with 2 the counter
        // reads 3.
        assertEquals(3, dao.callSession("e")!!.recordingAttempt)
        // A search attaches only to a session still waiting; the late scan only to a missing one.
        assertEquals(0, dao.setRecording("n", "doc-1", "rec.m4a", 10L, "audio/mp4", at))
        assertEquals(0, dao.setRecordingFromStore("e", "doc-1", "rec.m4a", 10L, "audio/mp4", at))
        assertEquals(1, dao.setRecording("e", "doc-1", "rec.m4a", 10L, "audio/mp4", at))
        assertEquals(1, dao.setRecordingFromStore("n", "doc-2", "b.m4a", 20L, null, at))
        // The 0 in the check below comes from this reset.
        dao.clearRetryAttempts("e")

        val e = dao.callSession("e")!!
        // The attached file's fields all land on e, and its status moves from EXPECTED to
        // ATTACHED.
        assertEquals(listOf(RecordingStatus.ATTACHED, "doc-1", "rec.m4a", 10L, "audio/mp4", at, 0),
            listOf(e.recording, e.recordingDocId, e.recordingName, e.recordingSize, e.recordingMime, e.recordingModifiedAt, e.recordingAttempt))
        // Both attached documents, one from each path, count as used.
        assertEquals(setOf("doc-1", "doc-2"), dao.fetchUsedRecordingDocIds().toSet())
        // e is ATTACHED now, so this status update changes no row.
        assertEquals(0, dao.setRecording("e", RecordingStatus.NOT_FOUND))
        // Unlike the line above, this update applies to the ATTACHED session.
        dao.updateRecordingStatus("e", RecordingStatus.UPLOADED)
        assertEquals(RecordingStatus.UPLOADED, dao.callSession("e")!!.recording)
    }
}
