/*
 * Holds saved state for CallsApi.executeRequest between suspensions: request, options, collect,
 * retry, findEntry, the resumed value and stateBits. invokeSuspend stores the value and re-enters
 * executeRequest. It passes null or false for every ordinary argument, along with this
 * continuation.
 */
package network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteRequestContinuation extends ContinuationImpl {
    public Object request;
    public Object options;
    public Object collect;
    public boolean retry;
    public Object findEntry;
    public Object result;
    public int stateBits;
    public final CallsApi repository;

    public ExecuteRequestContinuation(CallsApi repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so executeRequest continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        CallsApi callsApi = this.repository;
        return callsApi.executeRequest(null, null, null, false, null, this);
    }
}
