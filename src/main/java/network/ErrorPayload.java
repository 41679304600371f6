package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/** The error object of an error body: a machine code and a message, each null when absent. */
@Serializable
public final class ErrorPayload {
    public static final ErrorPayloadCompanion Companion = new ErrorPayloadCompanion();
    public final String code;
    public final String message;

    /** Deserialization constructor; both elements are optional and default to null. */
    public ErrorPayload(int seen, String code, String message) {
        this.code = (seen & 1) == 0 ? null : code;
        this.message = (seen & 2) == 0 ? null : message;
    }

    public ErrorPayload(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorPayload)) {
            return false;
        }
        ErrorPayload other = (ErrorPayload) obj;
        return Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.message, other.message);
    }

    @Override
    public final int hashCode() {
        return (this.code == null ? 0 : this.code.hashCode()) * 31 + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorPayload(code=" + this.code + ", message=" + this.message + ")";
    }
}
