/* Stand-in: ComposeUiNode.Companion.Constructor (a kotlin Function0) under its minified name. */
package j1;

import kotlin.jvm.functions.Function0;

public final class i_2 {
    public final Function0 real;

    public i_2(Function0 real) {
        this.real = real;
    }
}
