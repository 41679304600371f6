package app.signin;

import app.recording.ConnectResult;

/** A connect attempt that failed. */
public interface FailedState extends ConnectResult {
}
