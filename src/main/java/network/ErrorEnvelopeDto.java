/*
 * Wraps an error response whose single element, error, holds an ErrorPayload.
 * ErrorEnvelopeDtoSerializer calls the mask constructor. Equality, hash and text form all come
 * from the payload alone.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ErrorEnvelopeDto {
    public static final ErrorEnvelopeDtoCompanion Companion = new ErrorEnvelopeDtoCompanion();
    public final ErrorPayload error;

    public ErrorEnvelopeDto(int i, ErrorPayload errorPayload) {
        // Bit 1 marks error as decoded. Without it the missing-field error is thrown; an empty
        // object, for example, gives mask 0.
        if (1 == (i & 1)) {
            this.error = errorPayload;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ErrorEnvelopeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /** For Kotlin callers, which write ErrorEnvelopeDto.serializer(). */
    public static KSerializer serializer() {
        return ErrorEnvelopeDtoSerializer.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEnvelopeDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((ErrorEnvelopeDto) obj).error);
    }

    public final int hashCode() {
        // There is no null branch here: error is expected to be set, which the mask constructor
        // ensures for decoded input.
        return this.error.hashCode();
    }

    public final String toString() {
        return "ErrorEnvelopeDto(error=" + this.error + ")";
    }
}
