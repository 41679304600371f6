/* Stand-in: androidx.compose.ui.node.ComposeUiNode under its minified name; the compiled code only touches its Companion (J). */
package j1;

public final class k_2 {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion J = androidx.compose.ui.node.ComposeUiNode.Companion;

    private k_2() {
    }
}
