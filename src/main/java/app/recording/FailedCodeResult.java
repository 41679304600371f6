/*
 * Wraps the health code that a failed diagnostics send ends with; results compare and hash by that
 * code alone.
 */
package app.recording;

import app.agent.HealthCode;

/** The diagnostics send failed with this code. */
public final class FailedCodeResult implements UploadOutcome {
    public final HealthCode code;

    public FailedCodeResult(HealthCode code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        // Two results are equal exactly when they hold the same code instance, and hashCode
        // follows that code.
        return other instanceof FailedCodeResult && ((FailedCodeResult) other).code == code;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return "FailedCodeResult(code=" + code + ")";
    }
}
