/* Stand-in: kotlinx.serialization Encoder and CompositeEncoder merged under one minified name with kotlin.collections' list builder statics (m, h); it wraps the real ones. */
package B6;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class l_2 {
    public final Encoder encoder;
    public final CompositeEncoder composite;

    public l_2(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    /** createListBuilder */
    public static E5.c_2 m() {
        return new E5.c_2(CollectionsKt.createListBuilder());
    }

    /** build */
    public static E5.c_2 h(E5.c_2 builder) {
        // Gives a new wrapper, not the same builder object kotlin's build returns, so identity
        // checks differ.
        return new E5.c_2(CollectionsKt.build(builder.real));
    }

    /** encodeLongElement */
    public void A(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(descriptor, index, value);
    }

    /** encodeNullableSerializableElement */
    public void C(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeSerializableElement */
    public void D(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeStringElement */
    public void H(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    /** endStructure */
    public void J(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    /** shouldEncodeElementDefault; R8 dropped the index, which Json's answer does not depend on. */
    public boolean e0(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    /** beginStructure */
    public l_2 g(SerialDescriptor descriptor) {
        // The returned wrapper keeps the outer Encoder beside the new CompositeEncoder, and its
        // element calls go to that composite.
        return new l_2(encoder, encoder.beginStructure(descriptor));
    }

    /** encodeBooleanElement */
    public void p(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(descriptor, index, value);
    }
}
