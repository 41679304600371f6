package health.status.ui;

/** The result of the last "send" on the status screen: idle, sent, or failed with a code. */
public interface SendResult {
}
