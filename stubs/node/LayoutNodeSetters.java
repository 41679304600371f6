/* Stand-in: the members of androidx.compose.ui.node.ComposeUiNode.Companion under invented names; each hands on. */
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class LayoutNodeSetters {
    public static final ConstructorFunction Constructor = new ConstructorFunction(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter setCompositionLocalMap = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    private LayoutNodeSetters() {
    }
}
