package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Body of POST /device/push-test (the push token the server is asked to send a test push to, and
 * the test id the ping carries back) and of PUT /device/push-token (the token alone).
 */
@Serializable
public final class PushTestRequestDto {
    public static final PushTestRequestDtoCompanion Companion = new PushTestRequestDtoCompanion();
    public final String token;
    public final String testId;

    /** Deserialization constructor; token is required, test_id optional. */
    public PushTestRequestDto(int seen, String token, String testId) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PushTestRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.testId = (seen & 2) == 0 ? null : testId;
    }

    public PushTestRequestDto(String token) {
        this(token, null);
    }

    public PushTestRequestDto(String token, String testId) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.testId = testId;
    }

    /** For Kotlin callers, which write PushTestRequestDto.serializer(). */
    public static KSerializer serializer() {
        return PushTestRequestDtoSerializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof PushTestRequestDto && this.token.equals(((PushTestRequestDto) obj).token)
                && java.util.Objects.equals(this.testId, ((PushTestRequestDto) obj).testId);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode() * 31 + (this.testId == null ? 0 : this.testId.hashCode());
    }

    @Override
    public final String toString() {
        return "PushTestRequestDto(token=" + this.token + ", testId=" + this.testId + ")";
    }
}
