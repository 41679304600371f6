/*
 * Failed outcome when the push token was stale and has been renewed; the message on
 * TOKEN_REFRESHED asks the user to press again, and success is false.
 */
package app.push2;

/**
 * Токен push устарел и был обновлён; проверку следует повторить.
 */
public final class TokenRefreshed extends PushResult {
    public static final TokenRefreshed TOKEN_REFRESHED = new TokenRefreshed(
            "Токен push устарел, обновлён — нажмите ещё раз", false);

    public TokenRefreshed(String message, boolean success) {
        super(message, success);
    }

    /**
     * Any two TokenRefreshed objects are equal, because only the type is compared.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TokenRefreshed;
    }

    @Override
    public int hashCode() {
        return 957623009;
    }

    @Override
    public String toString() {
        return "TokenRefreshed";
    }
}
