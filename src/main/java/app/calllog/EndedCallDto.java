package app.calllog;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One ended call as stored inside a SnapshotDto. Times are epoch milliseconds, talkMillis is the
 * talk time, and the sim fields are null when the call has no SIM info.
 */
@Serializable
public final class EndedCallDto {
    public static final EndedCallDtoCompanion Companion = new EndedCallDtoCompanion();
    public final String uuid;
    public final String direction;
    public final String number;
    public final Integer simSlot;
    public final String simLabel;
    public final String simOperator;
    public final long startedAt;
    public final Long answeredAt;
    public final long endedAt;
    public final boolean answered;
    public final long talkMillis;
    public final String rawNumber;

    /**
     * Decoding constructor. uuid, direction, number, startedAt, endedAt, answered and talkMillis are
     * required (mask 0x747); the optional fields not seen take null, or "" for rawNumber.
     */
    public EndedCallDto(int seen, String uuid, String direction, String number, Integer simSlot, String simLabel,
                        String simOperator, long startedAt, Long answeredAt, long endedAt, boolean answered,
                        long talkMillis, String rawNumber) {
        if (0x747 != (seen & 0x747)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x747, EndedCallDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uuid = uuid;
        this.direction = direction;
        this.number = number;
        this.simSlot = (seen & 8) == 0 ? null : simSlot;
        this.simLabel = (seen & 0x10) == 0 ? null : simLabel;
        this.simOperator = (seen & 0x20) == 0 ? null : simOperator;
        this.startedAt = startedAt;
        this.answeredAt = (seen & 0x80) == 0 ? null : answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkMillis = talkMillis;
        this.rawNumber = (seen & 0x800) == 0 ? "" : rawNumber;
    }

    public EndedCallDto(String uuid, String direction, String number, Integer simSlot, String simLabel,
                        String simOperator, long startedAt, Long answeredAt, long endedAt, boolean answered,
                        long talkMillis, String rawNumber) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(rawNumber, "rawNumber");
        this.uuid = uuid;
        this.direction = direction;
        this.number = number;
        this.simSlot = simSlot;
        this.simLabel = simLabel;
        this.simOperator = simOperator;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkMillis = talkMillis;
        this.rawNumber = rawNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndedCallDto)) {
            return false;
        }
        EndedCallDto o = (EndedCallDto) other;
        return Intrinsics.areEqual(this.uuid, o.uuid) && Intrinsics.areEqual(this.direction, o.direction)
                && Intrinsics.areEqual(this.number, o.number) && Intrinsics.areEqual(this.simSlot, o.simSlot)
                && Intrinsics.areEqual(this.simLabel, o.simLabel) && Intrinsics.areEqual(this.simOperator, o.simOperator)
                && this.startedAt == o.startedAt && Intrinsics.areEqual(this.answeredAt, o.answeredAt)
                && this.endedAt == o.endedAt && this.answered == o.answered && this.talkMillis == o.talkMillis
                && Intrinsics.areEqual(this.rawNumber, o.rawNumber);
    }

    @Override
    public final int hashCode() {
        int h = (this.uuid.hashCode() * 31 + this.direction.hashCode()) * 31 + this.number.hashCode();
        h = h * 31 + (this.simSlot == null ? 0 : this.simSlot.hashCode());
        h = h * 31 + (this.simLabel == null ? 0 : this.simLabel.hashCode());
        h = h * 31 + (this.simOperator == null ? 0 : this.simOperator.hashCode());
        h = h * 31 + Long.hashCode(this.startedAt);
        h = h * 31 + (this.answeredAt == null ? 0 : this.answeredAt.hashCode());
        h = (h * 31 + Long.hashCode(this.endedAt)) * 31 + Boolean.hashCode(this.answered);
        return (h * 31 + Long.hashCode(this.talkMillis)) * 31 + this.rawNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "EndedCallDto(uuid=" + this.uuid + ", direction=" + this.direction + ", number=" + this.number
                + ", simSlot=" + this.simSlot + ", simLabel=" + this.simLabel + ", simOperator=" + this.simOperator
                + ", startedAt=" + this.startedAt + ", answeredAt=" + this.answeredAt + ", endedAt=" + this.endedAt
                + ", answered=" + this.answered + ", talkMillis=" + this.talkMillis + ", rawNumber=" + this.rawNumber
                + ")";
    }
}
