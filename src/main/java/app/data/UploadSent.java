/*
 * A single shared outcome for a diagnostics report that was sent; the private constructor leaves
 * INSTANCE as its one instance.
 */
package app.data;

import app.recording.UploadOutcome;

/** The diagnostics report reached the server. */
public final class UploadSent implements UploadOutcome {
    public static final UploadSent INSTANCE = new UploadSent();

    private UploadSent() {
    }

    @Override
    public String toString() {
        return "UploadSent";
    }
}
