package app.signin;

/**
 * Whether the sign-in status is known, i.e. no longer LOADING.
 */
public final class SignedInCheck extends I5.i_2 implements P5.e_2 {

    public Object status;

    public SignedInCheck(int i, G5.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        SignInStatus signInStatus = (SignInStatus) obj;
        return ((SignedInCheck) m((G5.d_2) obj2, signInStatus))
                .p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        // Each call builds a fresh instance holding obj as status, so instances are never shared.
        SignedInCheck signedInCheck = new SignedInCheck(2, continuation);
        signedInCheck.status = obj;
        return signedInCheck;
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        // True for SIGNED_OUT and SIGNED_IN alike; only LOADING gives false.
        return (SignInStatus) status != SignInStatus.LOADING;
    }
}
