/* Stand-in: kotlinx.serialization.descriptors.StructureKind (sealed) under its minified name; j holds the real OBJECT. */
package n6;

import kotlinx.serialization.descriptors.StructureKind;

public final class j_2 {
    public static final j_2 j = new j_2(StructureKind.OBJECT.INSTANCE);

    public final StructureKind real;

    private j_2(StructureKind real) {
        this.real = real;
    }
}
