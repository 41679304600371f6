/*
 * Base for every push-check outcome: a user-facing message and a success flag, both fixed at
 * construction.
 */
package app.push2;

public abstract class PushResult {
    public final String message;
    public final boolean success;

    public PushResult(String message, boolean success) {
        this.message = message;
        this.success = success;
    }
}
