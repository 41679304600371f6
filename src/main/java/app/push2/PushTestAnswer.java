/*
 * Server answer to a test-push request: a PushTestReply code plus an optional retry delay in
 * seconds. It is a value type whose equals, hashCode and toString cover both fields.
 */
package app.push2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ответ сервера на запрос тестового push.
 */
public final class PushTestAnswer {
    public final PushTestReply reply;
    /**
     * Null when no retry delay was given; the one-argument constructor always leaves it null.
     */
    public final Long retryAfterSeconds;

    public PushTestAnswer(PushTestReply reply) {
        this.reply = reply;
        this.retryAfterSeconds = null;
    }

    public PushTestAnswer(PushTestReply reply, Long retryAfterSeconds) {
        this.reply = reply;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushTestAnswer)) return false;
        PushTestAnswer answer = (PushTestAnswer) other;
        // Enum constants are singletons, so an identity check is enough here.
        if (reply != answer.reply) return false;
        if (!Intrinsics.areEqual(retryAfterSeconds, answer.retryAfterSeconds)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier; a null delay adds 0, so reply hash h with no delay gives
        // 31h.
        int result = reply.hashCode() * 31;
        return result + (retryAfterSeconds == null ? 0 : retryAfterSeconds.hashCode());
    }

    @Override
    public String toString() {
        return "PushTestAnswer(reply=" + reply + ", retryAfterSeconds=" + retryAfterSeconds + ")";
    }
}
