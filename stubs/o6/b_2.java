/* Stand-in: kotlinx.serialization.encoding.Decoder under its minified name; it wraps the real decoder. */
package o6;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class b_2 {
    public final Decoder real;

    public b_2(Decoder real) {
        this.real = real;
    }

    /** beginStructure */
    public a_2 t(SerialDescriptor descriptor) {
        return new a_2(real.beginStructure(descriptor));
    }
}
