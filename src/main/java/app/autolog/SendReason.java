/*
 * Why a log send happened, each with a lowercase label.
 */
package app.autolog;

public enum SendReason {
    SCHEDULED("scheduled"),
    FAILURE("failure"),
    MANUAL("manual");

    public final String label;

    SendReason(String label) {
        this.label = label;
    }
}
