/*
 * Holds saved state for CallsApi.sendPushTest between suspensions: result, owner, an ErrorPayload
 * named recording, the resumed value and stateBits. invokeSuspend stores the value it receives and
 * re-enters sendPushTest with null for both ordinary arguments and this continuation last.
 */
package network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendPushTestContinuation extends ContinuationImpl {
    public Object result;
    public Object owner;
    public ErrorPayload recording;
    public Object lastValue;
    public int stateBits;
    public final CallsApi service;

    public SendPushTestContinuation(CallsApi service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Marks the call as resumed so sendPushTest continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        CallsApi callsApi = this.service;
        return callsApi.sendPushTest(null, null, this);
    }
}
