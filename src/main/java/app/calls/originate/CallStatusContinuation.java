package app.calls.originate;

/**
 * Combines the push connection's status with the health checks into click-to-call's state; each
 * re-check reads the permission again.
 */
public final class CallStatusContinuation extends I5.i_2 implements P5.f_2 {
    public final ClickDependencies dependencies;

    public CallStatusContinuation(ClickDependencies dependencies, G5.d_2 continuation) {
        super(3, continuation);
        this.dependencies = dependencies;
    }

    @Override
    public Object p(Object result) {
        return null;
    }

    @Override
    public Object i(Object tokenSent, Object health, Object continuation) {
        return dependencies.pushStatus(Boolean.TRUE.equals(tokenSent));
    }
}
