package network;

@l6.e_2
public final class CallSummaryAckDto {
    public static final CallSummaryAckDtoCompanion Companion = new CallSummaryAckDtoCompanion();

    public final String callUuid;

    public final String status;

    public final String recordingState;

    // seen is the bitmask of the elements present in the input
    public CallSummaryAckDto(int seen, String callUuid, String status, String recordingState) {
        // Bits 1 and 2 (call_uuid, status) are both required. For example, seen 3 or 7 passes and
        // seen 5 fails. The failure path ends in throw null, so construction never completes.
        if (3 != (seen & 3)) {
            p6.a0_2.j(seen, 3, CallSummaryAckDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.callUuid = callUuid;
        this.status = status;
        // recording_state keeps the decoded value only when bit 4 was set. Otherwise it stays
        // null.
        if ((seen & 4) == 0) {
            this.recordingState = null;
        } else {
            this.recordingState = recordingState;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSummaryAckDto)) {
            return false;
        }
        CallSummaryAckDto callSummaryAckDto = (CallSummaryAckDto) other;
        return Q5.i_2.a(this.callUuid, callSummaryAckDto.callUuid) && Q5.i_2.a(this.status, callSummaryAckDto.status) && Q5.i_2.a(this.recordingState, callSummaryAckDto.recordingState);
    }

    @Override
    public final int hashCode() {
        int hash = e0.M_2.b(this.callUuid.hashCode() * 31, 31, this.status);
        String recordingState = this.recordingState;
        return hash + (recordingState == null ? 0 : recordingState.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallSummaryAckDto(callUuid=");
        sb.append(this.callUuid);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", recordingState=");
        return A.h_2.h(sb, this.recordingState, ")");
    }
}
