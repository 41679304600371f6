package app.agent;

/**
 * Шаблоны числовых кодов.
 */
public abstract class NumericCodes {
    public static final Y5.l_2 threeDigits;
    public static final Y5.l_2 twoOrThreeDigits;
    public static final Y5.l_2 fiveOrSixDigits;

    static {
        threeDigits = new Y5.l_2("[0-9]{3}");
        twoOrThreeDigits = new Y5.l_2("[0-9]{2,3}");
        fiveOrSixDigits = new Y5.l_2("[0-9]{5,6}");
    }

    /** Нормализованная строка, если она подходит под шаблон кода из 5–6 цифр, иначе null. */
    public static String normalizeCode(String input) {
        String result = null;
        if (input != null) {
            CharSequence normalized = Y5.n_2.F0(input);
            result = normalized.toString();
        }
        // Null input yields null. Otherwise the 5–6 digit check runs on the transformed text, not
        // on the original input, and a failing result also yields null.
        return result != null && fiveOrSixDigits.c(result) ? result : null;
    }
}
