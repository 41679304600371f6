/* Stand-in: kotlinx.serialization.descriptors.SerialKind under its minified name; h is the real ENUM. */
package n6;

import kotlinx.serialization.descriptors.SerialKind;

public final class i_2 {
    public static final SerialKind h = SerialKind.ENUM.INSTANCE;

    private i_2() {
    }
}
