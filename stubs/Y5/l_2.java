/* Stand-in: kotlin.text.Regex under its minified name; it holds the real one (a = find, c = matches). */
package Y5;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class l_2 {
    public final Regex regex;

    public l_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** find */
    public MatchResult a(CharSequence input, int start) {
        return regex.find(input, start);
    }

    public boolean c(CharSequence input) {
        return regex.matches(input);
    }
}
