/* Stand-in: kotlin.text.Regex under an invented name; it holds the real one. */
package app.text;

import kotlin.text.Regex;

public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }
}
