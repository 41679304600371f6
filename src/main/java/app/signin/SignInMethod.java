package app.signin;

public enum SignInMethod {
    /**
     * QR is the method SignInViewModel starts with.
     */
    QR,
    KEY
}
