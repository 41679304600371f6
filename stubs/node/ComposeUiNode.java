/* Stand-in: androidx.compose.ui.node.ComposeUiNode under an invented name; the compiled code only touches its Companion. */
package node;

public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }
}
