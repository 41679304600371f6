package call.recording

import app.ranges.IntRange
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The number digits and the times read from a recording's file name (see OtpFunction's default mode). */
class RecordingFileName(
    @JvmField val numberDigits: String?,
    @JvmField val times: List<NameTime>,
) {
    companion object {
        /** The years a time in a file name may carry. */
        @JvmField
        val baseRange = IntRange(2000, 2099, 1)

        /** Tried in this order; a part of the name taken by one pattern is not read again. */
        @JvmField
        val timePatterns: List<TimePattern> = listOf(
            // 2024-03-15 14-30-25, 20240315_143025, 20240315143025, 2024-03-15 14.30
            TimePattern(Regex("(?<!\\d)(\\d{4})[-_.]?(\\d{2})[-_.]?(\\d{2})[-_ T.]?(\\d{2})[-_.:h]?(\\d{2})(?:[-_.:m]?(\\d{2}))?(?!\\d)")) {
                local(it[0], it[1], it[2], it[3], it[4], it[5])
            },
            // 15-03-2024 14-30-25, 15.03.2024 14.30
            TimePattern(Regex("(?<!\\d)(\\d{2})[-.](\\d{2})[-.](\\d{4})[ _](\\d{2})[-.:](\\d{2})(?:[-.:](\\d{2}))?(?!\\d)")) {
                local(it[2], it[1], it[0], it[3], it[4], it[5])
            },
            // 240315_143025
            TimePattern(Regex("(?<!\\d)(\\d{2})(\\d{2})(\\d{2})[-_ ](\\d{2})(\\d{2})(\\d{2})(?!\\d)")) {
                local("20" + it[0], it[1], it[2], it[3], it[4], it[5])
            },
            // Epoch milliseconds: 1710513025000
            TimePattern(Regex("(?<!\\d)(1\\d{12})(?!\\d)")) {
                val instant = Instant.ofEpochMilli(it[0].toLong())
                if (inYears(instant.atOffset(ZoneOffset.UTC).year)) Pair(null, instant) else null
            },
        )

        /** A phone number: 7 or more digits, maybe with a plus, spaces, brackets and dashes. */
        @JvmField
        val numberPattern = Regex("(?<![\\d+])(\\+?\\d[\\d ()\\-]{5,}\\d)(?!\\d)")

        /** Any run of digits, the longest of which stands in when no number qualifies. */
        @JvmField
        val fallbackPattern = Regex("\\d+")

        /** A folder named after a number. */
        @JvmField
        val folderPattern = Regex("\\+?[\\d ()\\-]+")

        private fun inYears(year: Int) = year >= baseRange.first && year <= baseRange.last

        // An absent seconds group reads as 0; an impossible date or a year out of range gives null.
        private fun local(year: String, month: String, day: String, hour: String, minute: String, second: String): Pair<LocalDateTime?, Instant?>? {
            if (!inYears(year.toInt())) return null
            val time = runCatching {
                LocalDateTime.of(year.toInt(), month.toInt(), day.toInt(), hour.toInt(), minute.toInt(),
                    second.ifEmpty { "0" }.toInt())
            }.getOrNull() ?: return null
            return Pair(time, null)
        }
    }
}
