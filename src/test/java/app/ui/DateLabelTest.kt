/*
 * Builds ActionDispatcher with "Вчера", kind 9 and an HH:mm formatter, then invokes it on 14:05
 * local time of each day. The expected label for two days back is computed with the Russian month
 * pattern. The year is added only when that day falls in another year.
 */
package app.ui

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import telephony.calls.ActionDispatcher

/** Kind 9: the time alone today, "Вчера" the day before, the day of this year, the full date of another. */
class DateLabelTest {
    /**
     * Formats in the system zone, the same zone label builds its Instant in, so 14:05 comes back
     * as "14:05".
     */
    private val time: (java.time.Instant) -> String = { DateTimeFormatter.ofPattern("HH:mm").format(it.atZone(ZoneId.systemDefault())) }

    private fun label(day: LocalDate) =
        ActionDispatcher("Вчера", 9, time).invoke(day.atTime(LocalTime.of(14, 5)).atZone(ZoneId.systemDefault()).toInstant())

    @Test
    fun labelsByDay() {
        val today = LocalDate.now()
        assertEquals("14:05", label(today))
        assertEquals("Вчера, 14:05", label(today.minusDays(1)))
        val earlier = today.minusDays(2)
        // Two days back can be in last year around New Year, so the pattern is chosen here instead
        // of fixed.
        val pattern = if (earlier.year == today.year) "d MMMM" else "d MMMM yyyy"
        assertEquals(earlier.format(DateTimeFormatter.ofPattern(pattern, Locale.forLanguageTag("ru"))) + ", 14:05", label(earlier))
        // A fixed 2020 date is always in an earlier year, so the year is spelled out in full.
        assertEquals("3 марта 2020, 14:05", label(LocalDate.of(2020, 3, 3)))
    }
}
