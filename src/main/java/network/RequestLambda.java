/*
 * Wraps one request in a two-argument suspend lambda whose run returns OkHttp's Response. invoke
 * discards the scope, copies the lambda through m and runs the copy.
 */
package network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import I5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

/**
 * Executes a request synchronously, on the OkHttp client that CallsApi.client returns on
 * each run.
 */
public final class RequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its client function is used, and it is invoked once per run.
     */
    public final CallsApi service;
    public final Request request;

    public RequestLambda(CallsApi callsApi, Request requestHolder, Continuation continuation) {
        super(2, continuation);
        this.service = callsApi;
        this.request = requestHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RequestLambda) m((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        // The scope argument is dropped; only the service and request carry over to the copy.
        return new RequestLambda(this.service, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Failures from execute, such as an IOException, propagate to the caller; nothing is
        // retried here.
        return new RealCall((OkHttpClient) this.service.client.invoke(), this.request, false).execute();
    }
}
