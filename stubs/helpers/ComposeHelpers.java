/* Stand-in: R8's outline of the compiled set-compositeKeyHash step (updateRememberedValue, then apply). */
package helpers;

import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void updateCompositeKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(hash, setter);
    }
}
