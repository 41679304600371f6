/*
 * Validates phone candidates against an E.164-style pattern and falls back to the raw value.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Распознавание номера телефона в формате E.164.
 */
public abstract class PhoneNumbers {
    public static final Regex phoneNumberPattern;

    static {
        // A plus sign, a non-zero digit and then 1 to 14 more digits, for 2 to 15 digits in all.
        // "+79991234567" matches, but "89991234567" does not.
        phoneNumberPattern = new Regex("^\\+[1-9]\\d{1,14}$");
    }

    /** Первый кандидат, подходящий под шаблон номера; если такого нет — [raw]. */
    public static String pickPhoneNumber(String raw, String... candidates) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String picked = null;
        int index = 0;
        int count = candidates.length;

        // Scans in order and stops at the first match, skipping nulls. With no candidates the loop
        // never runs.
        while (index < count) {
            String element = candidates[index];
            if (element != null && phoneNumberPattern.matches(element)) {
                picked = element;
                break;
            }
            ++index;
        }
        // raw is returned unchanged even if it does not fit the pattern.
        return picked != null ? picked : raw;
    }
}
