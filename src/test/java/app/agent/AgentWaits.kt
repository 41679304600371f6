package app.agent

import android.os.Looper
import androidx.room.RoomDatabase
import app.agent.CallDirection
import calllog.query.CallSessionEntity
import java.time.Duration
import java.time.Instant
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (the agent works on background dispatchers). */
fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!condition()) {
        check(System.nanoTime() < end) { "не дождались: $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Closes the database once it is open: Room's close, meeting a first open on another thread, deadlocks (each holds the lock the other waits for). */
fun RoomDatabase.closeWhenOpen() {
    openHelper.writableDatabase
    close()
}

/** An ended call whose summary still waits for delivery. */
fun pendingSession(uuid: String) = CallSessionEntity(
    uuid, "+79161234567", CallDirection.INCOMING, 1, "SIM 1", Instant.now().minusSeconds(120), null, Instant.now().minusSeconds(60),
    true, Duration.ofSeconds(42), RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, null, null, null, null, null, null, 0, null,
    "8 916 123-45-67", null,
)
