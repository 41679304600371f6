/*
 * Checks that LocalDayProvider takes the day and its bounds from the default time zone. Its day
 * flow emits again after date and time-zone broadcasts, reading the injected clock each time.
 */
package app.monitor

import android.content.Intent
import android.os.Looper
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalDayProviderTest {
    /**
     * The tests change the JVM-wide default zone, and restoreZone puts this saved one back after
     * each test.
     */
    private val savedZone = TimeZone.getDefault()

    /**
     * A clock whose time can be moved. Its zone stays UTC, so a day that follows Moscow must come
     * from the default zone, not from the clock.
     */
    private class SettableClock(var now: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId): Clock = this
        override fun instant(): Instant = now
    }

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun todayAndItsBoundsFollowThePhonesZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        val provider = LocalDayProvider(RuntimeEnvironment.getApplication(), SettableClock(Instant.parse("2026-03-10T22:30:00Z")))

        // 22:30Z is 01:30 on 11 March in Moscow at UTC+3, and that day runs from 21:00Z on the
        // 10th to 21:00Z on the 11th.
        assertEquals(LocalDate.of(2026, 3, 11), provider.today())
        assertEquals(
            Instant.parse("2026-03-10T21:00:00Z") to Instant.parse("2026-03-11T21:00:00Z"),
            provider.toDayBounds(provider.today()),
        )
    }

    @Test
    fun theDayFlowEmitsTheNewDayOnDateAndZoneBroadcasts() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        val context = RuntimeEnvironment.getApplication()
        val clock = SettableClock(Instant.parse("2026-03-10T12:00:00Z"))
        val days = mutableListOf<LocalDate>()
        // Unconfined runs the collector at once inside launch, so the first day (10 March at
        // 12:00Z) is recorded before any broadcast.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { LocalDayProvider(context, clock).currentDayFlow().collect { days += it } }

        clock.now = Instant.parse("2026-03-10T22:30:00Z")
        context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        // Idling the main looper delivers the broadcast to the provider's receiver.
        shadowOf(Looper.getMainLooper()).idle()
        // With the zone now UTC, the same 22:30Z falls on 10 March again.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(listOf(LocalDate.of(2026, 3, 10), LocalDate.of(2026, 3, 11), LocalDate.of(2026, 3, 10)), days)
    }
}
