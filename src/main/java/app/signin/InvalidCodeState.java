package app.signin;

import app.agent.HealthCode;

/**
 * The code is invalid; carries the reason.
 */
public final class InvalidCodeState implements ConfirmResult {

    public final HealthCode code;

    public InvalidCodeState(final HealthCode code) {
        Q5.i_2.f(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // code is compared with ==, so equal states must hold the same HealthCode value.
        return obj instanceof InvalidCodeState
                && this.code == ((InvalidCodeState) obj).code;
    }

    @Override
    public final int hashCode() {
        // Hashes only code, the one field equals compares.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Invalid(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
