/*
 * Immutable snapshot of the phone that refuseReason checks. A false idle gives PHONE_BUSY and a
 * false callPermission gives NO_PERMISSION, with busy checked first. Equality and hashing use both
 * flags.
 */
package app.dialer;

public final class ClickPhone {
    public final boolean idle;
    public final boolean callPermission;

    public ClickPhone(boolean idle, boolean callPermission) {
        this.idle = idle;
        this.callPermission = callPermission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickPhone)) {
            return false;
        }
        ClickPhone clickPhone = (ClickPhone) other;
        return this.idle == clickPhone.idle && this.callPermission == clickPhone.callPermission;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.idle) * 31) + Boolean.hashCode(this.callPermission);
    }

    @Override
    public final String toString() {
        return "ClickPhone(idle=" + this.idle + ", callPermission=" + this.callPermission + ')';
    }
}
