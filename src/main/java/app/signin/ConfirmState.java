package app.signin;

import app.agent.HealthCode;
import e0.M_2;

/**
 * A sign-in link waiting for confirmation, with its host, whether it is
 * busy and the failure code, if any.
 */
public final class ConfirmState implements ConfirmResult {

    public final String link;
    public final String host;
    public final boolean busy;
    /**
     * Null when there is no failure; equals, hashCode and toString all accept null here.
     */
    public final HealthCode failure;

    public ConfirmState(final String link, final String host, final boolean busy, final HealthCode failure) {
        Q5.i_2.f(link, "link");
        Q5.i_2.f(host, "host");
        this.link = link;
        this.host = host;
        this.busy = busy;
        this.failure = failure;
    }

    /**
     * Keeps link and host from confirmState; busy and failure are always replaced, so pass the
     * current failure to keep it.
     */
    public static ConfirmState copy$default(ConfirmState confirmState, boolean busy, HealthCode failure) {
        String link = confirmState.link;
        Q5.i_2.f(link, "link");
        String host = confirmState.host;
        Q5.i_2.f(host, "host");
        return new ConfirmState(link, host, busy, failure);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmState)) {
            return false;
        }
        ConfirmState confirmState = (ConfirmState) other;
        // failure is compared with ==, so two null failures are equal.
        return Q5.i_2.a(this.link, confirmState.link)
                && Q5.i_2.a(this.host, confirmState.host)
                && this.busy == confirmState.busy
                && this.failure == confirmState.failure;
    }

    @Override
    public final int hashCode() {
        int hashCode = M_2.c(M_2.b(this.link.hashCode() * 31, 31, this.host), 31, this.busy);
        HealthCode healthCode = this.failure;
        // A null failure adds 0 to the hash, in line with equals.
        return hashCode + (healthCode == null ? 0 : healthCode.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Confirm(link=");
        sb.append(this.link);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(")");
        return sb.toString();
    }
}
