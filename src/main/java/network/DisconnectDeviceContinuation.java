/*
 * Holds saved state for CallsApi.disconnectDevice between suspensions: owner, the value it is
 * resumed with, and stateBits. invokeSuspend stores that value and re-enters disconnectDevice with
 * this same continuation as its only argument.
 */
package network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectDeviceContinuation extends ContinuationImpl {
    public CallsApi owner;
    public Object result;
    public int stateBits;
    public final CallsApi repository;

    public DisconnectDeviceContinuation(CallsApi repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so disconnectDevice continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.disconnectDevice(this);
    }
}
