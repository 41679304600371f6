package app.signin;

/**
 * SignedInCheck treats every value except LOADING as known.
 */
public enum SignInStatus {

    /**
     * The status is not known yet.
     */
    LOADING,

    /**
     * Not signed in.
     */
    SIGNED_OUT,

    /**
     * Signed in.
     */
    SIGNED_IN
}
