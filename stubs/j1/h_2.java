/* Stand-in: a ComposeUiNode.Companion setter (a kotlin Function2) under its minified name. */
package j1;

import kotlin.jvm.functions.Function2;

public final class h_2 {
    public final Function2 real;

    public h_2(Function2 real) {
        this.real = real;
    }
}
