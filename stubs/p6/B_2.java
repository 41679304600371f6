/* Stand-in: kotlinx.serialization.internal.GeneratedSerializer under its minified name (a/b/c/d); it extends the real type. */
package p6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface B_2 extends GeneratedSerializer {
    /** deserialize */
    Object a(o6.b_2 decoder);

    /** childSerializers */
    l6.a_2[] b();

    /** getDescriptor */
    n6.g d();

    @Override
    default Object deserialize(Decoder decoder) {
        return a(new o6.b_2(decoder));
    }

    @Override
    default KSerializer[] childSerializers() {
        return b();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
