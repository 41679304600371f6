package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Body of POST /device/push-test: the push token the server is asked to send a test push to. */
@Serializable
public final class PushTestRequestDto {
    public static final PushTestRequestDtoCompanion Companion = new PushTestRequestDtoCompanion();
    public final String token;

    /** Deserialization constructor; token is required. */
    public PushTestRequestDto(int seen, String token) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PushTestRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
    }

    public PushTestRequestDto(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    /** For Kotlin callers, which write PushTestRequestDto.serializer(). */
    public static KSerializer serializer() {
        return PushTestRequestDtoSerializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof PushTestRequestDto && this.token.equals(((PushTestRequestDto) obj).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "PushTestRequestDto(token=" + this.token + ")";
    }
}
