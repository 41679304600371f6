/*
 * Runs one HTTP request synchronously on an OkHttpClient obtained from the provider at run time,
 * and returns the Response. invoke ignores the scope it receives, makes a fresh copy through m and
 * runs that copy.
 */
package network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import I5.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public final class RequestExecutionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Invoked on each run, so the client is fetched every time rather than stored.
     */
    public final Function0 provider;
    public final Request request;

    public RequestExecutionLambda(Function0 provider, Request request, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RequestExecutionLambda) m((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        return new RequestExecutionLambda(this.provider, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OkHttpClient clientHolder = (OkHttpClient) this.provider.invoke();
        // Throws NullPointerException if the provider returned null.
        clientHolder.getClass();
        Request request = this.request;
        Intrinsics.checkNotNullParameter(request, "request");
        // execute blocks the current thread until the response arrives or an IOException is
        // thrown. The false argument tells RealCall this is not a web socket call.
        return new RealCall(clientHolder, request, false).execute();
    }
}
