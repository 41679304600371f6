/* Stand-in: kotlinx.serialization.internal.EnumDescriptor (final) under its minified name: a plugin descriptor of kind ENUM. */
package p6;

import kotlinx.serialization.descriptors.SerialKind;

public final class w extends c0_2 {
    public w(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
