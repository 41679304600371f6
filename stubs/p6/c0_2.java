/* Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its minified name; it extends the real class. */
package p6;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class c0_2 extends PluginGeneratedSerialDescriptor implements n6.g {
    public c0_2(String serialName, kotlinx.serialization.internal.GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    /** addElement */
    public final void m(String name, boolean optional) {
        addElement(name, optional);
    }
}
