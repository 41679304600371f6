/* Stand-in: kotlin.text.MatchResult under its minified name (a = groupValues); it holds the real one. */
package Y5;

import kotlin.text.MatchResult;

public final class i_2 {
    public final MatchResult real;

    public i_2(MatchResult real) {
        this.real = real;
    }

    /** groupValues */
    public D5.F_2 a() {
        return new D5.F_2(real.getGroupValues());
    }
}
