/*
 * Failed outcome when the device lacks Google services, so push cannot work; NO_GOOGLE is the
 * shared instance with that message and success false.
 */
package app.push2;

/** На устройстве нет сервисов Google — тогда push недоступен. */
public final class NoGoogle extends PushResult {
    public static final NoGoogle NO_GOOGLE = new NoGoogle("Нет сервисов Google: push недоступен", false);

    public NoGoogle(String message, boolean success) {
        super(message, success);
    }

    /**
     * Equality is by type alone, so message and success never affect it.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NoGoogle;
    }

    @Override
    public int hashCode() {
        return 811475834;
    }

    @Override
    public String toString() {
        return "NoGoogle";
    }
}
