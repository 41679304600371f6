package app.signin;

import app.agent.HealthCode;

/**
 * A failure, carrying its code.
 */
public final class FailedCodeState implements FailedState {

    public final HealthCode code;

    public FailedCodeState(final HealthCode code) {
        Q5.i_2.f(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // code is compared with ==, so equal failures must hold the same HealthCode value.
        return obj instanceof FailedCodeState
                && this.code == ((FailedCodeState) obj).code;
    }

    @Override
    public final int hashCode() {
        // Hashes only code, the one field equals compares.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Failed(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
