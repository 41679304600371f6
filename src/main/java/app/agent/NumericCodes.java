/*
 * Compiles three digit-count patterns once, and normalizeCode trims input and keeps it only if it
 * matches the five-to-six-digit pattern.
 */
package app.agent;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Шаблоны числовых кодов.
 */
public abstract class NumericCodes {
    public static final Regex threeDigits;
    public static final Regex twoOrThreeDigits;
    public static final Regex fiveOrSixDigits;

    static {
        // The patterns have no anchors, but Regex.matches tests the whole input, so "1234" fails
        // threeDigits.
        threeDigits = new Regex("[0-9]{3}");
        twoOrThreeDigits = new Regex("[0-9]{2,3}");
        fiveOrSixDigits = new Regex("[0-9]{5,6}");
    }

    /** Нормализованная строка, если она подходит под шаблон кода из 5–6 цифр, иначе null. */
    public static String normalizeCode(String input) {
        String result = null;
        if (input != null) {
            CharSequence normalized = StringsKt.trim(input);
            result = normalized.toString();
        }
        // " 123456 " yields "123456", while "1234567", "12 345" and null all yield null.
        return result != null && fiveOrSixDigits.matches(result) ? result : null;
    }
}
