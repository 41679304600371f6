/* Stand-in: R8's outline of the compiled set-compositeKeyHash step (updateRememberedValue, then apply). */
package helpers;

import node.NodeSetter;
import runtime.Composer;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void updateCompositeKeyHash(int remembered, Composer composer, int hash, NodeSetter setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(hash, setter.real);
    }
}
