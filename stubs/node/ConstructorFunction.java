/* Stand-in: ComposeUiNode.Companion.Constructor (a kotlin Function0) under an invented name. */
package node;

import kotlin.jvm.functions.Function0;

public final class ConstructorFunction {
    public final Function0 real;

    public ConstructorFunction(Function0 real) {
        this.real = real;
    }
}
