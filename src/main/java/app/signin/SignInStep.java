package app.signin;

/**
 * Enum for the sign-in steps.
 */
public enum SignInStep {
    /**
     * WELCOME is the step SignInViewModel starts with.
     */
    WELCOME,
    CONNECT
}
