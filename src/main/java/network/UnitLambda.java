/*
 * A suspend lambda that accepts a Response and returns Unit without reading it. invoke casts its
 * first argument to Response, so any other type fails with ClassCastException. It then runs a
 * fresh copy made through m.
 */
package network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import I5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Response;

public final class UnitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnitLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Response response = (Response) obj;
        return ((UnitLambda) m((Continuation) obj2, response)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        // The copy always gets arity 2, whatever value the constructor received.
        return new UnitLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
