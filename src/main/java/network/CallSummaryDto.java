package network;

@l6.e_2
public final class CallSummaryDto {
    public static final CallSummaryDtoCompanion Companion = new CallSummaryDtoCompanion();

    public final String direction;

    public final PhoneNumberDto number;

    public final String startedAt;

    public final String answeredAt;

    public final String endedAt;

    public final boolean answered;

    public final long talkDurationS;

    public final Integer simSlot;

    public final String simOperator;

    public final String simNumber;

    public final String recordingState;

    public final String callId;

    // seen is the bitmask of the elements present in the input
    public CallSummaryDto(int seen, String direction, PhoneNumberDto number, String startedAt, String answeredAt, String endedAt, boolean answered, long talkDurationS, Integer simSlot, String simOperator, String simNumber, String recordingState, String callId) {
        // 2047 covers bits 0 to 10, the eleven required elements. Example: reading everything
        // except answered_at gives seen 2039, and 2039 & 2047 is not 2047, so this fails.
        // call_id's bit 2048 is not checked here.
        if (2047 != (seen & 2047)) {
            p6.a0_2.j(seen, 2047, CallSummaryDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.direction = direction;
        this.number = number;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkDurationS = talkDurationS;
        this.simSlot = simSlot;
        this.simOperator = simOperator;
        this.simNumber = simNumber;
        this.recordingState = recordingState;
        // callId keeps the decoded value only when bit 2048 was set. Otherwise it is null.
        if ((seen & 2048) == 0) {
            this.callId = null;
        } else {
            this.callId = callId;
        }
    }

    /**
     * Constructor for building a summary in code. direction, number, startedAt, endedAt and
     * recordingState are passed to Q5.i_2.f with their names. answeredAt, simSlot, simOperator,
     * simNumber and callId are not passed to it.
     */
    public CallSummaryDto(String direction, PhoneNumberDto number, String startedAt, String answeredAt, String endedAt, boolean answered, long talkDurationS, Integer simSlot, String simOperator, String simNumber, String recordingState, String callId) {
        Q5.i_2.f(direction, "direction");
        Q5.i_2.f(number, "number");
        Q5.i_2.f(startedAt, "startedAt");
        Q5.i_2.f(endedAt, "endedAt");
        Q5.i_2.f(recordingState, "recordingState");
        this.direction = direction;
        this.number = number;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.endedAt = endedAt;
        this.answered = answered;
        this.talkDurationS = talkDurationS;
        this.simSlot = simSlot;
        this.simOperator = simOperator;
        this.simNumber = simNumber;
        this.recordingState = recordingState;
        this.callId = callId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSummaryDto)) {
            return false;
        }
        CallSummaryDto callSummaryDto = (CallSummaryDto) other;
        // All twelve fields take part, callId included. Two summaries that differ only in call id
        // are therefore not equal.
        return Q5.i_2.a(this.direction, callSummaryDto.direction) && Q5.i_2.a(this.number, callSummaryDto.number) && Q5.i_2.a(this.startedAt, callSummaryDto.startedAt) && Q5.i_2.a(this.answeredAt, callSummaryDto.answeredAt) && Q5.i_2.a(this.endedAt, callSummaryDto.endedAt) && this.answered == callSummaryDto.answered && this.talkDurationS == callSummaryDto.talkDurationS && Q5.i_2.a(this.simSlot, callSummaryDto.simSlot) && Q5.i_2.a(this.simOperator, callSummaryDto.simOperator) && Q5.i_2.a(this.simNumber, callSummaryDto.simNumber) && Q5.i_2.a(this.recordingState, callSummaryDto.recordingState) && Q5.i_2.a(this.callId, callSummaryDto.callId);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same fields as equals, in declaration order, with null fields
        // counting as 0. Adding or reordering fields changes every hash value.
        int hash = e0.M_2.b((this.number.hashCode() + (this.direction.hashCode() * 31)) * 31, 31, this.startedAt);
        String answeredAt = this.answeredAt;
        int durationHash = e0.M_2.d(this.talkDurationS, e0.M_2.c(e0.M_2.b((hash + (answeredAt == null ? 0 : answeredAt.hashCode())) * 31, 31, this.endedAt), 31, this.answered), 31);
        Integer simSlot = this.simSlot;
        int simSlotHash = (durationHash + (simSlot == null ? 0 : simSlot.hashCode())) * 31;
        String simOperator = this.simOperator;
        int simOperatorHash = (simSlotHash + (simOperator == null ? 0 : simOperator.hashCode())) * 31;
        String simNumber = this.simNumber;
        int recordingStateHash = e0.M_2.b((simOperatorHash + (simNumber == null ? 0 : simNumber.hashCode())) * 31, 31, this.recordingState);
        String callId = this.callId;
        return recordingStateHash + (callId != null ? callId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CallSummaryDto(direction=" + this.direction + ", number=" + this.number + ", startedAt=" + this.startedAt
                + ", answeredAt=" + this.answeredAt + ", endedAt=" + this.endedAt + ", answered=" + this.answered
                + ", talkDurationS=" + this.talkDurationS + ", simSlot=" + this.simSlot + ", simOperator="
                + this.simOperator + ", simNumber=" + this.simNumber + ", recordingState=" + this.recordingState
                + ", callId=" + this.callId + ")";
    }
}
