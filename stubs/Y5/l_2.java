/* Stand-in: kotlin.text.Regex under its minified name; it holds the real one (c = matches). */
package Y5;

import kotlin.text.Regex;

public final class l_2 {
    public final Regex regex;

    public l_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean c(CharSequence input) {
        return regex.matches(input);
    }
}
