/*
 * Holds one immutable record of a call: the other party and the direction, the SIM, start, answer
 * and end times, talk duration, the delivery state of its summary with any error, and the
 * recording state with the matched document's id, name, size, type, time, attempt count and error.
 * All 24 fields are final and assigned once in the constructor, which first passes eight of them
 * to i_2.f. equals, hashCode and toString each walk the same 24 fields in declaration order.
 */
package calllog.query;

import app.agent.CallDirection;
import app.agent.DeliveryStatus;
import app.agent.HealthCode;
import app.agent.RecordingStatus;

import text.BuilderFormat;

import hashing.HashCodes;

import java.time.Duration;
import java.time.Instant;

/**
 * The phone's own record of one call.
 */
public final class CallSessionEntity {
    /**
     * answered and recordingAttempt are primitives and so can never be null; the Integer, Long,
     * Instant, String and HealthCode fields that are not passed to i_2.f can hold null.
     */
    public final String uuid;
    public final String counterparty;
    public final CallDirection direction;
    public final Integer simSlot;
    public final String simLabel;
    public final Instant startedAt;
    public final Instant answeredAt;
    public final Instant endedAt;
    public final boolean answered;
    public final Duration talkDuration;
    public final RecordingStatus recording;
    public final DeliveryStatus delivery;
    public final HealthCode deliveryError;
    public final Instant sentAt;
    public final Long callLogId;
    public final String recordingDocId;
    public final String recordingName;
    public final Long recordingSize;
    public final String recordingMime;
    public final Instant recordingModifiedAt;
    public final int recordingAttempt;
    public final HealthCode recordingError;
    public final String counterpartyRaw;
    public final String simOperator;

    public CallSessionEntity(String uuid, String counterparty, CallDirection direction, Integer simSlot,
            String simLabel, Instant startedAt, Instant answeredAt, Instant endedAt, boolean answered,
            Duration talkDuration, RecordingStatus recording, DeliveryStatus delivery, HealthCode deliveryError,
            Instant sentAt, Long callLogId, String recordingDocId, String recordingName, Long recordingSize,
            String recordingMime, Instant recordingModifiedAt, int recordingAttempt, HealthCode recordingError,
            String counterpartyRaw, String simOperator) {
        // Only these eight parameters go to i_2.f, each with its own name and before any
        // assignment; the other reference parameters are stored exactly as given.
        Q5.i_2.f(uuid, "uuid");
        Q5.i_2.f(counterparty, "counterparty");
        Q5.i_2.f(direction, "direction");
        Q5.i_2.f(startedAt, "startedAt");
        Q5.i_2.f(talkDuration, "talkDuration");
        Q5.i_2.f(recording, "recording");
        Q5.i_2.f(delivery, "delivery");
        Q5.i_2.f(counterpartyRaw, "counterpartyRaw");
        this.uuid = uuid;
        this.counterparty = counterparty;
        this.direction = direction;
        this.simSlot = simSlot;
        this.simLabel = simLabel;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkDuration = talkDuration;
        this.recording = recording;
        this.delivery = delivery;
        this.deliveryError = deliveryError;
        this.sentAt = sentAt;
        this.callLogId = callLogId;
        this.recordingDocId = recordingDocId;
        this.recordingName = recordingName;
        this.recordingSize = recordingSize;
        this.recordingMime = recordingMime;
        this.recordingModifiedAt = recordingModifiedAt;
        this.recordingAttempt = recordingAttempt;
        this.recordingError = recordingError;
        this.counterpartyRaw = counterpartyRaw;
        this.simOperator = simOperator;
    }

    /**
     * The class is final, so the instanceof test admits only CallSessionEntity itself. Fields are
     * checked in declaration order and the first mismatch returns false. Enums and the two
     * primitives are compared with == or !=, and every other field goes through i_2.a.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSessionEntity)) {
            return false;
        }
        CallSessionEntity that = (CallSessionEntity) other;
        if (!Q5.i_2.a(uuid, that.uuid)) {
            return false;
        }
        if (!Q5.i_2.a(counterparty, that.counterparty)) {
            return false;
        }
        if (direction != that.direction) {
            return false;
        }
        if (!Q5.i_2.a(simSlot, that.simSlot)) {
            return false;
        }
        if (!Q5.i_2.a(simLabel, that.simLabel)) {
            return false;
        }
        if (!Q5.i_2.a(startedAt, that.startedAt)) {
            return false;
        }
        if (!Q5.i_2.a(answeredAt, that.answeredAt)) {
            return false;
        }
        if (!Q5.i_2.a(endedAt, that.endedAt)) {
            return false;
        }
        if (answered != that.answered) {
            return false;
        }
        if (!Q5.i_2.a(talkDuration, that.talkDuration)) {
            return false;
        }
        if (recording != that.recording) {
            return false;
        }
        if (delivery != that.delivery) {
            return false;
        }
        if (deliveryError != that.deliveryError) {
            return false;
        }
        if (!Q5.i_2.a(sentAt, that.sentAt)) {
            return false;
        }
        if (!Q5.i_2.a(callLogId, that.callLogId)) {
            return false;
        }
        if (!Q5.i_2.a(recordingDocId, that.recordingDocId)) {
            return false;
        }
        if (!Q5.i_2.a(recordingName, that.recordingName)) {
            return false;
        }
        if (!Q5.i_2.a(recordingSize, that.recordingSize)) {
            return false;
        }
        if (!Q5.i_2.a(recordingMime, that.recordingMime)) {
            return false;
        }
        if (!Q5.i_2.a(recordingModifiedAt, that.recordingModifiedAt)) {
            return false;
        }
        if (recordingAttempt != that.recordingAttempt) {
            return false;
        }
        if (recordingError != that.recordingError) {
            return false;
        }
        if (!Q5.i_2.a(counterpartyRaw, that.counterpartyRaw)) {
            return false;
        }
        if (!Q5.i_2.a(simOperator, that.simOperator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a rolling hash: each step adds a field's hash, or 0 for a null field, and then
        // multiplies by 31. For example, a null simSlot adds nothing before its multiply. uuid,
        // direction, startedAt, talkDuration, recording and delivery are hashed with no null test,
        // and int overflow wraps silently.
        int result = HashCodes.addString(uuid.hashCode() * 31, 31, counterparty);
        result = (direction.hashCode() + result) * 31;
        result = (result + (simSlot == null ? 0 : simSlot.hashCode())) * 31;
        result = (result + (simLabel == null ? 0 : simLabel.hashCode())) * 31;
        result = (startedAt.hashCode() + result) * 31;
        result = (result + (answeredAt == null ? 0 : answeredAt.hashCode())) * 31;
        result = HashCodes.addBoolean((result + (endedAt == null ? 0 : endedAt.hashCode())) * 31, 31, answered);
        result = (talkDuration.hashCode() + result) * 31;
        result = (recording.hashCode() + result) * 31;
        result = (delivery.hashCode() + result) * 31;
        result = (result + (deliveryError == null ? 0 : deliveryError.hashCode())) * 31;
        result = (result + (sentAt == null ? 0 : sentAt.hashCode())) * 31;
        result = (result + (callLogId == null ? 0 : callLogId.hashCode())) * 31;
        result = (result + (recordingDocId == null ? 0 : recordingDocId.hashCode())) * 31;
        result = (result + (recordingName == null ? 0 : recordingName.hashCode())) * 31;
        result = (result + (recordingSize == null ? 0 : recordingSize.hashCode())) * 31;
        result = (result + (recordingMime == null ? 0 : recordingMime.hashCode())) * 31;
        result = (result + (recordingModifiedAt == null ? 0 : recordingModifiedAt.hashCode())) * 31;
        result = HashCodes.addInt(recordingAttempt, result, 31);
        result = HashCodes.addString((result + (recordingError == null ? 0 : recordingError.hashCode())) * 31, 31,
                counterpartyRaw);
        // The last field is added without a final multiply by 31.
        return result + (simOperator != null ? simOperator.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output reads CallSessionEntity(uuid=..., counterparty=..., ...) with every field in
        // declaration order, and StringBuilder.append writes null fields as "null". The final
        // simOperator value and the closing parenthesis are handed to
        // BuilderFormat.appendAndBuild.
        return BuilderFormat.appendAndBuild(new StringBuilder("CallSessionEntity(uuid=").append(uuid)
                .append(", counterparty=").append(counterparty).append(", direction=").append(direction)
                .append(", simSlot=").append(simSlot).append(", simLabel=").append(simLabel)
                .append(", startedAt=").append(startedAt).append(", answeredAt=").append(answeredAt)
                .append(", endedAt=").append(endedAt).append(", answered=").append(answered)
                .append(", talkDuration=").append(talkDuration).append(", recording=").append(recording)
                .append(", delivery=").append(delivery).append(", deliveryError=").append(deliveryError)
                .append(", sentAt=").append(sentAt).append(", callLogId=").append(callLogId)
                .append(", recordingDocId=").append(recordingDocId).append(", recordingName=").append(recordingName)
                .append(", recordingSize=").append(recordingSize).append(", recordingMime=").append(recordingMime)
                .append(", recordingModifiedAt=").append(recordingModifiedAt).append(", recordingAttempt=")
                .append(recordingAttempt).append(", recordingError=").append(recordingError)
                .append(", counterpartyRaw=").append(counterpartyRaw).append(", simOperator="),
                simOperator, ")");
    }
}
