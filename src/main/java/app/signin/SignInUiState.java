package app.signin;

import app.format.KeyFormatter;
import app.keys.KeyFormats;
import app.keys.ParseResult;
import app.keys.ParsedKey;
import app.parsing.KeyParser;
import e0.M_2;

import kotlin.text.StringsKt;


public final class SignInUiState {

    /**
     * The key as the user entered it.
     */
    public final String key;

    /**
     * Whether an operation is in progress.
     */
    public final boolean busy;

    /**
     * Null when there is no problem.
     */
    public final SignInProblem problem;

    public SignInUiState() {
        // Starts with an empty key, not busy and no problem.
        this("", false, null);
    }

    public SignInUiState(final String key, final boolean busy, final SignInProblem problem) {
        Q5.i_2.f(key, "key");
        this.key = key;
        this.busy = busy;
        this.problem = problem;
    }

    /**
     * Mask bit 1 keeps the old key and bit 2 the old busy; problem is never kept and always
     * becomes signInProblem. E.g. mask 2 keeps busy, sets key to the given value and sets problem
     * to signInProblem.
     */
    public static SignInUiState copy$default(SignInUiState signInUiState, String key, boolean busy, SignInProblem signInProblem, int mask) {
        if ((mask & 1) != 0) {
            key = signInUiState.key;
        }
        boolean newBusy = (mask & 2) != 0 ? signInUiState.busy : busy;
        signInUiState.getClass();
        Q5.i_2.f(key, "key");
        return new SignInUiState(key, newBusy, signInProblem);
    }

    /**
     * Whether the key is not blank and nothing is in progress.
     */
    public final boolean canSubmit() {
        return !StringsKt.isBlank(this.key) && !this.busy;
    }

    /**
     * A label for the parsed key, or null if the key does not parse.
     */
    public final String keyLabel() {
        // Parses against KeyFormats.standard; any result other than ParsedKey gives null.
        ParseResult result = KeyParser.parse(this.key, KeyFormats.standard);
        ParsedKey parsedKey = result instanceof ParsedKey ? (ParsedKey) result : null;

        return parsedKey != null
                ? KeyFormatter.shortLabel(parsedKey.value.raw) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInUiState)) {
            return false;
        }
        SignInUiState signInUiState = (SignInUiState) obj;
        return Q5.i_2.a(this.key, signInUiState.key)
                && this.busy == signInUiState.busy
                && Q5.i_2.a(this.problem, signInUiState.problem);
    }

    @Override
    public final int hashCode() {
        // A null problem adds 0 to the hash, in line with equals.
        return (this.problem != null ? this.problem.hashCode() : 0)
                + M_2.c(this.key.hashCode() * 31, 31, this.busy);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SignInUiState(key=");
        sb.append(this.key);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", problem=");
        sb.append(this.problem);
        sb.append(")");
        return sb.toString();
    }
}
