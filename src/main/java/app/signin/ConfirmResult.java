package app.signin;

/** What checking a key before connecting gives: a link to confirm first, or the reason it is invalid. */
public interface ConfirmResult {
}
