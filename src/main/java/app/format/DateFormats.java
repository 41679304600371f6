package app.format;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Date and time patterns of the calls screens, in Russian. */
public final class DateFormats {
    private static final Locale RUSSIAN = Locale.forLanguageTag("ru");

    /** The time of day, as "14:05". */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", RUSSIAN);
    /** A day of this year, as "3 марта". */
    public static final DateTimeFormatter SAME_YEAR = DateTimeFormatter.ofPattern("d MMMM", RUSSIAN);
    /** A day of another year, as "3 марта 2025". */
    public static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("d MMMM yyyy", RUSSIAN);

    private DateFormats() {
    }
}
