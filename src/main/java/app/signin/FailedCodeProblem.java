package app.signin;

import app.agent.HealthCode;

/**
 * A sign-in problem, carrying its failure code.
 */
public final class FailedCodeProblem implements SignInProblem {

    public final HealthCode code;

    public FailedCodeProblem(final HealthCode code) {
        Q5.i_2.f(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // code is compared with ==, so equal problems must hold the same HealthCode value.
        return obj instanceof FailedCodeProblem
                && this.code == ((FailedCodeProblem) obj).code;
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
