/*
 * Failed outcome when the server is not set up to send push; NOT_CONFIGURED is the shared instance
 * carrying that message with success false.
 */
package app.push2;

/** Сервер не настроен отправлять push. */
public final class NotConfigured extends PushResult {
    public static final NotConfigured NOT_CONFIGURED = new NotConfigured(
            "На сервере не настроена отправка push", false);

    public NotConfigured(String message, boolean success) {
        super(message, success);
    }

    /**
     * Any two NotConfigured objects are equal, because only the type is compared.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NotConfigured;
    }

    @Override
    public int hashCode() {
        return -1170503343;
    }

    @Override
    public String toString() {
        return "NotConfigured";
    }
}
