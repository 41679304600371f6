/*
 * Holds one in-progress call as an immutable value with field-by-field equality, hashing and a
 * text form. The constructor passes `uuid`, `direction`, `startedAt`, `number` and `rawNumber` to
 * `Q5.i_2.f`, each with its own name. It does not pass `sim` or `answeredAt`, the two fields that
 * may be null.
 */
package telephony.calls;

import app.agent.CallDirection;
import app.agent.SimInfo;
import java.time.Instant;
import java.util.Objects;

/**
 * One call in progress; sim and answeredAt may be null, rawNumber is "" when unknown.
 */
public final class CallLeg {
    public final String uuid;
    public final CallDirection direction;
    public final SimInfo sim;
    public final Instant startedAt;
    public final Instant answeredAt;
    public final String number;
    /**
     * `answered` is stored apart from `answeredAt`, and equality and hashing compare both.
     */
    public final boolean answered;
    public final String rawNumber;

    public CallLeg(String uuid, CallDirection direction, SimInfo sim, Instant startedAt, Instant answeredAt, String number, boolean answered, String rawNumber) {
        Q5.i_2.f(uuid, "uuid");
        Q5.i_2.f(direction, "direction");
        Q5.i_2.f(startedAt, "startedAt");
        Q5.i_2.f(number, "number");
        Q5.i_2.f(rawNumber, "rawNumber");
        this.uuid = uuid;
        this.direction = direction;
        this.sim = sim;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.number = number;
        this.answered = answered;
        this.rawNumber = rawNumber;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // `instanceof` is false for null, so `equals(null)` returns false here.
        if (!(other instanceof CallLeg)) {
            return false;
        }
        CallLeg o = (CallLeg) other;
        // `direction` is compared with `==`, by reference, while the other object fields go
        // through `Q5.i_2.a`.
        return Q5.i_2.a(this.uuid, o.uuid) && this.direction == o.direction && Q5.i_2.a(this.sim, o.sim)
                && Q5.i_2.a(this.startedAt, o.startedAt) && Q5.i_2.a(this.answeredAt, o.answeredAt)
                && Q5.i_2.a(this.number, o.number) && this.answered == o.answered && Q5.i_2.a(this.rawNumber, o.rawNumber);
    }

    /**
     * Hashes the same eight fields that `equals` compares, so equal legs hash alike.
     * `Objects.hash` accepts a null `sim` or `answeredAt`, and `answered` is boxed.
     */
    public final int hashCode() {
        return Objects.hash(uuid, direction, sim, startedAt, answeredAt, number, answered, rawNumber);
    }

    /**
     * Prints all eight fields in declaration order, so the text contains `number` and `rawNumber`
     * as given.
     */
    public final String toString() {
        return "CallLeg(uuid=" + uuid + ", direction=" + direction + ", sim=" + sim + ", startedAt=" + startedAt
                + ", answeredAt=" + answeredAt + ", number=" + number + ", answered=" + answered + ", rawNumber=" + rawNumber + ")";
    }
}
