/* Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under its minified name (m = create with the value second, p = invokeSuspend); it extends the real class, whose create, invokeSuspend and invoke call them. */
package I5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements G5.d_2 {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** create(value, completion); lambdas that take more than one value never override it. */
    public G5.d_2 m(G5.d_2 completion, Object value) {
        return G5.d_2.of(super.create(value, completion));
    }

    /** invokeSuspend */
    public abstract Object p(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return m(G5.d_2.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }

    // The runtime calls invoke with its own continuation last; it enters the minified invoke as G5.d_2.

    public Object invoke(Object p1) {
        return ((P5.c_2) this).l(G5.d_2.of((Continuation) p1));
    }

    public Object invoke(Object p1, Object p2) {
        return ((P5.e_2) this).j(p1, G5.d_2.of((Continuation) p2));
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        return ((P5.f_2) this).i(p1, p2, G5.d_2.of((Continuation) p3));
    }

    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return ((P5.g) this).h(p1, p2, p3, G5.d_2.of((Continuation) p4));
    }
}
