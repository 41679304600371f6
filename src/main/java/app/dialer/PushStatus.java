/*
 * Enumerates four push states and holds one shared TimeConverters instance.
 */
package app.dialer;

import app.otp.TimeConverters;

public enum PushStatus {
    READY,
    NO_GOOGLE,
    NO_PERMISSION,
    TOKEN_NOT_SENT;

    public static final TimeConverters lookup = new TimeConverters(22);

    PushStatus() {
    }
}
