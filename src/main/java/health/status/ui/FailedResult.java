/*
 * Records the HealthCode of a failed send as a SendResult; two results are equal only when their
 * codes are the same reference under ==, hashCode delegates to the code, and toString prints
 * Failed(code=...).
 */
package health.status.ui;

import app.agent.HealthCode;

public final class FailedResult implements SendResult {
    public final HealthCode code;

    public FailedResult(HealthCode code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailedResult)) {
            return false;
        }
        FailedResult other = (FailedResult) o;
        return code == other.code;
    }

    @Override
    public final int hashCode() {
        return code.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(code=" + code + ")";
    }
}
