/*
 * Failed outcome when the server has no push token for this phone; SERVER_HAS_NO_TOKEN is the
 * shared instance with that message and success false.
 */
package app.push2;

/** Сервер не знает токен push этого телефона. */
public final class ServerHasNoToken extends PushResult {
    public static final ServerHasNoToken SERVER_HAS_NO_TOKEN = new ServerHasNoToken(
            "Сервер не знает токен push этого телефона", false);

    public ServerHasNoToken(String message, boolean success) {
        super(message, success);
    }

    /**
     * Compares by type only, so every ServerHasNoToken equals every other.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ServerHasNoToken;
    }

    @Override
    public int hashCode() {
        return 1229833345;
    }

    @Override
    public String toString() {
        return "ServerHasNoToken";
    }
}
