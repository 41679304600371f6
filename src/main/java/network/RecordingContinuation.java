/*
 * Holds saved state for CallsApi.connectDevice between suspensions: repository, callId,
 * recordingId, recordingName, the DeviceInfoDto step, the resumed value and stateBits.
 * invokeSuspend stores the value it receives and re-enters connectDevice with null for both
 * ordinary arguments and this continuation last.
 */
package network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingContinuation extends ContinuationImpl {
    public CallsApi repository;
    public String callId;
    public String recordingId;
    public String recordingName;
    public DeviceInfoDto step;
    public Object lastValue;
    public int stateBits;
    public final CallsApi owner;

    public RecordingContinuation(CallsApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Marks the call as resumed so connectDevice continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.connectDevice(null, null, this);
    }
}
