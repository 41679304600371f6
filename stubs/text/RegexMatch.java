/* Stand-in: kotlin.text.MatcherMatchResult (internal) under an invented name; a match over its own java.util.regex.Matcher.
   findAll gives a Regex's matches as these. */
package text;

import app.ranges.IntRange;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

public final class RegexMatch {
    public final Matcher matcher;
    private final CharSequence input;

    private RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The first match in input at or after from, or null. */
    public static RegexMatch find(Matcher matcher, CharSequence input, int from) {
        return from <= input.length() && matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }

    /** Regex.findAll from the start: each match as a RegexMatch over its own matcher. */
    public static Sequence findAll(Regex regex, CharSequence input) {
        RegexMatch first = find(regex.toPattern().matcher(input), input, 0);
        return SequencesKt.generateSequence(first, (Function1<RegexMatch, RegexMatch>) RegexMatch::next);
    }

    public IntRange range() {
        return new IntRange(matcher.start(), matcher.end() - 1, 1);
    }

    /** Group 0 and each capture group; a group that took no part is "". */
    public List groupValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            values.add(value == null ? "" : value);
        }
        return values;
    }

    /** The next match, on a fresh matcher (after an empty match, one character on). */
    public RegexMatch next() {
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        return find(matcher.pattern().matcher(input), input, end);
    }
}
