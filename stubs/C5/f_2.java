/* Stand-in: kotlin.NoWhenBranchMatchedException under its minified name; it extends the real class. */
package C5;

import kotlin.NoWhenBranchMatchedException;

public final class f_2 extends NoWhenBranchMatchedException {
}
