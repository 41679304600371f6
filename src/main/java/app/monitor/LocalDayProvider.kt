package app.monitor

import android.content.Context
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Сегодняшний день в часовом поясе телефона, его границы и поток смены дня. */
class LocalDayProvider(val context: Context, private val clock: Clock) {
    /** The zone is read on each call, so a changed time zone counts at once. */
    fun today(): LocalDate = clock.instant().atZone(ZoneId.systemDefault()).toLocalDate()

    /** [start of date, start of the next day) in the phone's zone. */
    fun toDayBounds(date: LocalDate): Pair<Instant, Instant> {
        val zone = ZoneId.systemDefault()
        return date.atStartOfDay(zone).toInstant() to date.plusDays(1).atStartOfDay(zone).toInstant()
    }

    /** Today at once, then the day again on each date, time, zone or screen-on broadcast and every minute. */
    fun currentDayFlow(): Flow<LocalDate> = callbackFlow { with(DateChangeWatcher(this@LocalDayProvider)) { watch() } }
}
