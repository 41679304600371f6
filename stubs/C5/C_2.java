/* Stand-in: kotlin.Unit under its minified name; a is the real INSTANCE. */
package C5;

import kotlin.Unit;

public final class C_2 {
    public static final Unit a = Unit.INSTANCE;

    private C_2() {
    }
}
