/*
 * Holds one UploadOutcome and compares, hashes and prints by that value alone, so two Finished
 * with equal results are equal.
 */
package app.settings.ui;

import app.recording.UploadOutcome;

/** The diagnostics report was sent or refused: {@code result} says which. */
public final class Finished implements Diagnostics {
    public final UploadOutcome result;

    public Finished(UploadOutcome result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        // A null result in other, or in this for hashCode, throws NullPointerException.
        return other instanceof Finished && ((Finished) other).result.equals(result);
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "Finished(result=" + result + ")";
    }
}
