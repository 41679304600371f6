package network;

/**
 * Each call of j builds a fresh instance through m and runs p. The received response is dropped,
 * and p returns C5.C_2.a.
 */
public final class CompanySuspendLambda extends I5.i_2 implements P5.e_2 {
    public CompanySuspendLambda(int arity, G5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object j(Object receiver, Object continuation) {
        return ((CompanySuspendLambda) m((G5.d_2) continuation, (okhttp3.Response) receiver)).p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object receiver) {
        return new CompanySuspendLambda(2, continuation);
    }

    @Override
    public final Object p(Object result) {
        C5.a_2.e(result);
        return C5.C_2.a;
    }
}
