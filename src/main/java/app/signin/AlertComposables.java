package app.signin;

public abstract class AlertComposables {

    /**
     * Every use of alertContent shares the single AlertContentLambda.INSTANCE.
     */
    public static final H0.d_2 alertContent = new H0.d_2(-1519125665, AlertContentLambda.INSTANCE, false);

}
