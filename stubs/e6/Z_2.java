/* Stand-in: kotlinx.coroutines.flow.SharingStarted under its minified name; a is Eagerly, a(stop, mask) is WhileSubscribed(stop). */
package e6;

import kotlinx.coroutines.flow.SharingStarted;

public final class Z_2 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private Z_2() {
    }

    /** WhileSubscribed(stopTimeoutMillis); mask is R8's default-argument mask (replay expiration left at its default). */
    public static SharingStarted a(long stopTimeoutMillis, int mask) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
