/*
 * Immutable state of one call, covering its timing, answer, talk time, recording and delivery,
 * checked on construction against rules that tie those fields together; any broken rule throws
 * IllegalArgumentException. copyWith makes a changed copy that always keeps uuid and startedAt and
 * goes through the same constructor, so an inconsistent combination fails there instead of
 * yielding a session. A second constructor fills recording, delivery, sentAt and counterpartyRaw
 * with defaults chosen by bits.
 */
package app.agent;

import Q5.i_2;
import e0.M_2;

import java.time.Duration;
import java.time.Instant;

import kotlin.text.StringsKt;

public final class CallSession {
    public final String uuid;
    public final String counterparty;
    public final CallDirection direction;
    /**
     * Nullable, and hashed as 0 when null.
     */
    public final SimInfo sim;
    public final Instant startedAt;
    /**
     * Nullable; when set it needs answered to be true and must not precede startedAt.
     */
    public final Instant answeredAt;
    /**
     * Nullable; when set it must not precede startedAt.
     */
    public final Instant endedAt;
    public final boolean answered;
    /**
     * Never negative, and zero whenever answered is false.
     */
    public final Duration talkDuration;
    public final RecordingStatus recording;
    public final DeliveryStatus delivery;
    /**
     * Null for SENT, required for FAILED, either for PENDING.
     */
    public final HealthCode deliveryError;
    /**
     * Set exactly when delivery is SENT.
     */
    public final Instant sentAt;
    public final String counterpartyRaw;

    public CallSession(String uuid, String counterparty, CallDirection direction, SimInfo sim, Instant startedAt, Instant answeredAt, Instant endedAt, boolean answered, Duration talkDuration, RecordingStatus recording, DeliveryStatus delivery, HealthCode deliveryError, Instant sentAt, String counterpartyRaw) {
        i_2.f(uuid, "uuid");
        i_2.f(counterparty, "counterparty");
        i_2.f(direction, "direction");
        i_2.f(startedAt, "startedAt");
        i_2.f(talkDuration, "talkDuration");
        i_2.f(recording, "recording");
        i_2.f(delivery, "delivery");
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
        this.delivery = delivery;
        this.deliveryError = deliveryError;
        this.sentAt = sentAt;
        this.counterpartyRaw = counterpartyRaw;
        // uuid is checked with StringsKt.isBlank, so an empty or whitespace-only uuid throws.
        if (StringsKt.isBlank(uuid)) {
            throw new IllegalArgumentException("У звонка должен быть uuid");
        }
        // Zero passes; only a negative duration such as PT-1S throws.
        if (talkDuration.isNegative()) {
            throw new IllegalArgumentException(("Длительность разговора не может быть отрицательной: " + talkDuration).toString());
        }
        // An endedAt equal to startedAt is accepted; only a strictly earlier end throws.
        if (endedAt != null && endedAt.compareTo(startedAt) < 0) {
            throw new IllegalArgumentException(("Отбой раньше начала: " + startedAt + ".." + endedAt).toString());
        }
        // answered may be true with answeredAt still null; only a time without an answer is
        // rejected.
        if (answeredAt != null && !answered) {
            throw new IllegalArgumentException("Время ответа есть, а ответа нет");
        }
        // As with endedAt, an answer at the exact start time is allowed.
        if (answeredAt != null && answeredAt.compareTo(startedAt) < 0) {
            throw new IllegalArgumentException(("Ответ раньше начала: " + startedAt + ".." + answeredAt).toString());
        }
        // For example answered false with a talkDuration of 5 seconds throws, while answered true
        // with zero talk time passes.
        if (!answered && !talkDuration.isZero()) {
            throw new IllegalArgumentException("Без ответа длительность разговора нулевая");
        }
        // Comparing the two booleans acts as an if-and-only-if: PENDING or FAILED with a sentAt
        // throws, and SENT with sentAt null throws too.
        if ((delivery == DeliveryStatus.SENT) != (sentAt != null)) {
            throw new IllegalArgumentException("Время отправки есть только у отправленного");
        }
        if (delivery == DeliveryStatus.SENT && deliveryError != null) {
            throw new IllegalArgumentException("У отправленного нет ошибки");
        }
        // PENDING is covered by neither this nor the SENT check, so it may carry a deliveryError
        // or not.
        if (delivery == DeliveryStatus.FAILED && deliveryError == null) {
            throw new IllegalArgumentException("У неотправленного нужна причина");
        }
    }

    // Each set bit in packedDefaults keeps the matching field of callSession instead of the argument.
    public static CallSession copyWith(CallSession callSession, String counterparty, CallDirection direction, SimInfo sim, Instant answeredAt, Instant endedAt, boolean answered, Duration talkDuration, RecordingStatus recording, DeliveryStatus delivery, Instant sentAt, String counterpartyRaw, int packedDefaults) {
        // uuid and startedAt have no parameter and always come from callSession, so the copy keeps
        // the same uuid and start time.
        String uuid = callSession.uuid;
        if ((packedDefaults & 2) != 0) {
            counterparty = callSession.counterparty;
        }
        if ((packedDefaults & 4) != 0) {
            direction = callSession.direction;
        }
        sim = (packedDefaults & 8) != 0 ? callSession.sim : sim;
        Instant startedAt = callSession.startedAt;
        answeredAt = (packedDefaults & 32) != 0 ? callSession.answeredAt : answeredAt;
        endedAt = (packedDefaults & 64) != 0 ? callSession.endedAt : endedAt;
        answered = (packedDefaults & 128) != 0 ? callSession.answered : answered;
        talkDuration = (packedDefaults & 256) != 0 ? callSession.talkDuration : talkDuration;
        recording = (packedDefaults & 512) != 0 ? callSession.recording : recording;
        delivery = (packedDefaults & 1024) != 0 ? callSession.delivery : delivery;
        // deliveryError has no parameter: bit 2048 keeps the old error and otherwise it becomes
        // null, so a copy with delivery FAILED throws unless that bit is set and the old session
        // has an error.
        HealthCode healthCode = (packedDefaults & 2048) != 0 ? callSession.deliveryError : null;
        Instant instant = (packedDefaults & 4096) != 0 ? callSession.sentAt : sentAt;
        counterpartyRaw = (packedDefaults & 8192) != 0 ? callSession.counterpartyRaw : counterpartyRaw;
        callSession.getClass();
        i_2.f(uuid, "uuid");
        i_2.f(counterparty, "counterparty");
        i_2.f(direction, "direction");
        i_2.f(startedAt, "startedAt");
        i_2.f(talkDuration, "talkDuration");
        i_2.f(recording, "recording");
        i_2.f(delivery, "delivery");
        i_2.f(counterpartyRaw, "counterpartyRaw");
        // Passing everything through the main constructor reruns all its checks; for example
        // packedDefaults 14 (bits 2, 4 and 8) keeps counterparty, direction and sim and takes the
        // other arguments, with deliveryError null.
        return new CallSession(uuid, counterparty, direction, sim, startedAt, answeredAt, endedAt, answered, talkDuration, recording, delivery, healthCode, instant, counterpartyRaw);
    }

    // Bits in i select defaults for recording, delivery, sentAt and counterpartyRaw.
    public CallSession(String str, String str2, CallDirection callDirection, SimInfo simInfo, Instant instant, Instant instant2, Instant instant3, boolean z, Duration duration, RecordingStatus recordingStatus, DeliveryStatus deliveryStatus, Instant instant4, String str3, int i) {
        // deliveryError is always null here, so a FAILED status throws and SENT needs bit 4096
        // clear with a non-null instant4. For example i = 512 | 1024 | 4096 | 8192 gives recording
        // NONE, delivery PENDING, sentAt null and counterpartyRaw equal to str2, the counterparty.
        this(str, str2, callDirection, simInfo, instant, instant2, instant3, z, duration, (i & 512) != 0 ? RecordingStatus.NONE : recordingStatus, (i & 1024) != 0 ? DeliveryStatus.PENDING : deliveryStatus, (HealthCode) null, (i & 4096) != 0 ? null : instant4, (i & 8192) != 0 ? str2 : str3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSession)) {
            return false;
        }
        CallSession that = (CallSession) other;
        // Compares all fourteen fields; enums and the boolean by ==, the rest through i_2.a.
        if (!i_2.a(this.uuid, that.uuid) || !i_2.a(this.counterparty, that.counterparty) || this.direction != that.direction || !i_2.a(this.sim, that.sim) || !i_2.a(this.startedAt, that.startedAt) || !i_2.a(this.answeredAt, that.answeredAt) || !i_2.a(this.endedAt, that.endedAt) || this.answered != that.answered || !i_2.a(this.talkDuration, that.talkDuration) || this.recording != that.recording || this.delivery != that.delivery || this.deliveryError != that.deliveryError || !i_2.a(this.sentAt, that.sentAt) || !i_2.a(this.counterpartyRaw, that.counterpartyRaw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based hash over all fourteen fields in declaration order; each nullable field (sim,
        // answeredAt, endedAt, deliveryError, sentAt) adds 0 when null.
        int result = this.uuid.hashCode();
        int result2 = M_2.b(result * 31, 31, this.counterparty);
        int result3 = (this.direction.hashCode() + result2) * 31;
        SimInfo simInfo = this.sim;
        int result4 = (result3 + (simInfo == null ? 0 : simInfo.hashCode())) * 31;
        int result5 = (this.startedAt.hashCode() + result4) * 31;
        Instant instant = this.answeredAt;
        int result6 = (result5 + (instant == null ? 0 : instant.hashCode())) * 31;
        Instant instant2 = this.endedAt;
        int result7 = M_2.c((result6 + (instant2 == null ? 0 : instant2.hashCode())) * 31, 31, this.answered);
        int result8 = (this.talkDuration.hashCode() + result7) * 31;
        int result9 = (this.recording.hashCode() + result8) * 31;
        int result10 = (this.delivery.hashCode() + result9) * 31;
        HealthCode healthCode = this.deliveryError;
        int result11 = (result10 + (healthCode == null ? 0 : healthCode.hashCode())) * 31;
        Instant instant3 = this.sentAt;
        return ((result11 + (instant3 != null ? instant3.hashCode() : 0)) * 31) + this.counterpartyRaw.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CallSession(uuid=");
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
        stringBuilder.append(", delivery=");
        stringBuilder.append(this.delivery);
        stringBuilder.append(", deliveryError=");
        stringBuilder.append(this.deliveryError);
        stringBuilder.append(", sentAt=");
        stringBuilder.append(this.sentAt);
        stringBuilder.append(", counterpartyRaw=");
        return M_2.i(stringBuilder, this.counterpartyRaw, ')');
    }
}
