/*
 * Failed outcome when the server rejected the push token; TOKEN_NOT_ACCEPTED is the shared
 * instance carrying that message with success false.
 */
package app.push2;

/** Сервер не принял токен. */
public final class TokenNotAccepted extends PushResult {
    public static final TokenNotAccepted TOKEN_NOT_ACCEPTED = new TokenNotAccepted(
            "Сервер не принял токен push", false);

    public TokenNotAccepted(String message, boolean success) {
        super(message, success);
    }

    /**
     * Equality depends only on the type, never on the message or flag.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TokenNotAccepted;
    }

    @Override
    public int hashCode() {
        return 811996161;
    }

    @Override
    public String toString() {
        return "TokenNotAccepted";
    }
}
