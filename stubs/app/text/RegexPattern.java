/* Stand-in: kotlin.text.Regex under an invented name; it holds the real one. */
package app.text;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import text.RegexMatch;

public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    /** findAll from the start: each match as a text.RegexMatch over its own matcher. */
    public static Sequence findAll(RegexPattern pattern, CharSequence input) {
        RegexMatch first = RegexMatch.find(pattern.regex.toPattern().matcher(input), input, 0);
        return SequencesKt.generateSequence(first, (Function1<RegexMatch, RegexMatch>) RegexMatch::next);
    }
}
