package app.signin;

/** What went wrong with the last sign-in attempt; the screen shows it under the key. */
public interface SignInProblem {
}
