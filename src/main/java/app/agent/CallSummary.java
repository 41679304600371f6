/*
 * Immutable value carrying a call's fields as in CallSession but without delivery, deliveryError
 * and sentAt, with equals, hashCode and toString over all eleven fields. Its constructor applies
 * none of CallSession's cross-field rules, so it will hold, for instance, a non-zero talkDuration
 * with answered false or an endedAt before startedAt.
 */
package app.agent;

import Q5.i_2;
import e0.M_2;

import java.time.Duration;
import java.time.Instant;

public final class CallSummary {
    public final String uuid;
    public final String counterparty;
    public final CallDirection direction;
    /**
     * sim and answeredAt are the only fields hashCode guards against null, each adding 0.
     */
    public final SimInfo sim;
    public final Instant startedAt;
    public final Instant answeredAt;
    /**
     * Passed to i_2.f in the constructor, unlike the nullable endedAt of CallSession, and hashCode
     * calls endedAt.hashCode() without a null guard.
     */
    public final Instant endedAt;
    public final boolean answered;
    /**
     * No sign check here, unlike CallSession, so a negative duration is stored as given.
     */
    public final Duration talkDuration;
    public final RecordingStatus recording;
    public final String counterpartyRaw;

    /**
     * Stores the values after the i_2.f calls without comparing them with one another; sim and
     * answeredAt are the two references not passed to i_2.f.
     */
    public CallSummary(String uuid, String counterparty, CallDirection direction, SimInfo sim, Instant startedAt, Instant answeredAt, Instant endedAt, boolean answered, Duration talkDuration, RecordingStatus recording, String counterpartyRaw) {
        i_2.f(uuid, "uuid");
        i_2.f(counterparty, "counterparty");
        i_2.f(direction, "direction");
        i_2.f(startedAt, "startedAt");
        i_2.f(endedAt, "endedAt");
        i_2.f(talkDuration, "talkDuration");
        i_2.f(recording, "recording");
        i_2.f(counterpartyRaw, "counterpartyRaw");
        this.uuid = uuid;
        this.counterparty = counterparty;
        this.direction = direction;
        this.sim = sim;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkDuration = talkDuration;
        this.recording = recording;
        this.counterpartyRaw = counterpartyRaw;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSummary)) {
            return false;
        }
        CallSummary that = (CallSummary) other;
        // Compares all eleven fields; enums and the boolean by ==, the rest through i_2.a.
        if (!i_2.a(this.uuid, that.uuid) || !i_2.a(this.counterparty, that.counterparty) || this.direction != that.direction || !i_2.a(this.sim, that.sim) || !i_2.a(this.startedAt, that.startedAt) || !i_2.a(this.answeredAt, that.answeredAt) || !i_2.a(this.endedAt, that.endedAt) || this.answered != that.answered || !i_2.a(this.talkDuration, that.talkDuration) || this.recording != that.recording || !i_2.a(this.counterpartyRaw, that.counterpartyRaw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based hash over the eleven fields in declaration order, with counterpartyRaw added
        // last.
        int result = this.uuid.hashCode();
        int result2 = M_2.b(result * 31, 31, this.counterparty);
        int result3 = (this.direction.hashCode() + result2) * 31;
        SimInfo simInfo = this.sim;
        int result4 = (result3 + (simInfo == null ? 0 : simInfo.hashCode())) * 31;
        int result5 = (this.startedAt.hashCode() + result4) * 31;
        Instant instant = this.answeredAt;
        int result6 = (result5 + (instant != null ? instant.hashCode() : 0)) * 31;
        int result7 = M_2.c((this.endedAt.hashCode() + result6) * 31, 31, this.answered);
        int result8 = (this.talkDuration.hashCode() + result7) * 31;
        int result9 = (this.recording.hashCode() + result8) * 31;
        return this.counterpartyRaw.hashCode() + result9;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CallSummary(uuid=");
        stringBuilder.append(this.uuid);
        stringBuilder.append(", counterparty=");
        stringBuilder.append(this.counterparty);
        stringBuilder.append(", direction=");
        stringBuilder.append(this.direction);
        stringBuilder.append(", sim=");
        stringBuilder.append(this.sim);
        stringBuilder.append(", startedAt=");
        stringBuilder.append(this.startedAt);
        stringBuilder.append(", answeredAt=");
        stringBuilder.append(this.answeredAt);
        stringBuilder.append(", endedAt=");
        stringBuilder.append(this.endedAt);
        stringBuilder.append(", answered=");
        stringBuilder.append(this.answered);
        stringBuilder.append(", talkDuration=");
        stringBuilder.append(this.talkDuration);
        stringBuilder.append(", recording=");
        stringBuilder.append(this.recording);
        stringBuilder.append(", counterpartyRaw=");
        return M_2.i(stringBuilder, this.counterpartyRaw, ')');
    }
}
