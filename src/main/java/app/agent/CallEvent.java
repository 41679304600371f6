/*
 * Immutable record of a single START, ANSWER or END event in a call, tied to its call by
 * sessionUuid and carrying the time, the counterparty in two string forms, the direction and an
 * optional SIM. The constructor rejects a blank sessionUuid and an answer on an outgoing call, so
 * any instance that exists satisfies both rules.
 */
package app.agent;

import Q5.i_2;
import e0.M_2;

import java.time.Instant;

import kotlin.text.StringsKt;

public final class CallEvent {
    public final String sessionUuid;
    public final CallEventType type;
    public final Instant at;
    public final String counterparty;
    public final CallDirection direction;
    /**
     * Nullable: it is the one reference field left out of the constructor's i_2.f calls, and
     * hashCode counts a null sim as 0.
     */
    public final SimInfo sim;
    public final String counterpartyRaw;

    public CallEvent(String sessionUuid, CallEventType type, Instant at, String counterparty, CallDirection direction, SimInfo sim, String counterpartyRaw) {
        i_2.f(sessionUuid, "sessionUuid");
        i_2.f(type, "type");
        i_2.f(at, "at");
        i_2.f(counterparty, "counterparty");
        i_2.f(direction, "direction");
        i_2.f(counterpartyRaw, "counterpartyRaw");
        this.sessionUuid = sessionUuid;
        this.type = type;
        this.at = at;
        this.counterparty = counterparty;
        this.direction = direction;
        this.sim = sim;
        this.counterpartyRaw = counterpartyRaw;
        // The checks run after the fields are assigned, and a failing one throws
        // IllegalArgumentException; a sessionUuid that StringsKt.isBlank flags is rejected.
        if (StringsKt.isBlank(sessionUuid)) {
            throw new IllegalArgumentException("У события должен быть uuid звонка");
        }
        // START and END are accepted in either direction; only an ANSWER paired with OUTGOING
        // throws.
        if (type == CallEventType.ANSWER && direction != CallDirection.INCOMING) {
            throw new IllegalArgumentException("Ответ на исходящий не отслеживается");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallEvent)) {
            return false;
        }
        CallEvent that = (CallEvent) other;
        // Enum fields are compared by reference and the rest through i_2.a, across all seven
        // fields.
        if (!i_2.a(this.sessionUuid, that.sessionUuid) || this.type != that.type || !i_2.a(this.at, that.at) || !i_2.a(this.counterparty, that.counterparty) || this.direction != that.direction || !i_2.a(this.sim, that.sim) || !i_2.a(this.counterpartyRaw, that.counterpartyRaw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based hash over all seven fields in declaration order, with a null sim contributing
        // 0.
        int result = this.sessionUuid.hashCode();
        int result2 = (this.type.hashCode() + (result * 31)) * 31;
        int result3 = M_2.b((this.at.hashCode() + result2) * 31, 31, this.counterparty);
        int result4 = (this.direction.hashCode() + result3) * 31;
        SimInfo simInfo = this.sim;
        return ((result4 + (simInfo == null ? 0 : simInfo.hashCode())) * 31) + this.counterpartyRaw.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CallEvent(sessionUuid=");
        stringBuilder.append(this.sessionUuid);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", at=");
        stringBuilder.append(this.at);
        stringBuilder.append(", counterparty=");
        stringBuilder.append(this.counterparty);
        stringBuilder.append(", direction=");
        stringBuilder.append(this.direction);
        stringBuilder.append(", sim=");
        stringBuilder.append(this.sim);
        stringBuilder.append(", counterpartyRaw=");
        return M_2.i(stringBuilder, this.counterpartyRaw, ')');
    }
}
