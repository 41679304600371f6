/* Stand-in: kotlinx.serialization.internal.GeneratedSerializer whose serialize is written c; it extends the real type. */
package p6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer, l6.a_2 {
    /** serialize */
    void c(B6.l_2 encoder, Object value);

    @Override
    default void serialize(Encoder encoder, Object value) {
        c(new B6.l_2(encoder, null), value);
    }

    @Override
    default KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
