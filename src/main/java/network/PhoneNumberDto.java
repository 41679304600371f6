/*
 * Holds one phone number exchanged with the server: a required display label and an optional E.164
 * string. PhoneNumberSerializer builds it through the bitmask constructor after decoding, and app
 * code uses the two-argument constructor. equals, hashCode and toString all cover both fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** A phone number on the wire: the number as shown (label) and its E.164 form, null when unknown. */
@Serializable
public final class PhoneNumberDto {
    /**
     * Kotlin code reaches PhoneNumberSerializer through this field as PhoneNumberDto.serializer().
     */
    public static final PhoneNumberDtoCompanion Companion = new PhoneNumberDtoCompanion();
    public final String label;
    public final String e164;

    /** Deserialization constructor; label is required, a missing e164 is null. */
    public PhoneNumberDto(int seen, String label, String e164) {
        // Bit 1 of seen marks label as decoded. If it is clear, the helper throws a
        // MissingFieldException naming the field, so input without label never yields an object.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PhoneNumberSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        // Bit 2 marks e164. For example, seen = 1 leaves e164 null whatever value was passed.
        this.e164 = (seen & 2) == 0 ? null : e164;
    }

    public PhoneNumberDto(String label, String e164) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.e164 = e164;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberDto)) {
            return false;
        }
        PhoneNumberDto other = (PhoneNumberDto) obj;
        return Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.e164, other.e164);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() * 31 + (this.e164 == null ? 0 : this.e164.hashCode());
    }

    @Override
    public final String toString() {
        return "PhoneNumberDto(label=" + this.label + ", e164=" + this.e164 + ")";
    }
}
