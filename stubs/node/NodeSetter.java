/* Stand-in: a ComposeUiNode setter (kotlin Function2 of ComposeUiNode.Companion) under an invented name. */
package node;

import kotlin.jvm.functions.Function2;

public final class NodeSetter {
    public final Function2 real;

    public NodeSetter(Function2 real) {
        this.real = real;
    }
}
