package app.signin;

import app.agent.sync.SyncApi;

public final class RetryContinuation extends I5.c_2 {

    public Object result;
    public int label;

    public final SyncApi api;

    public RetryContinuation(SyncApi api, G5.d_2 continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then resumes api.sync(null, this) with this same object.
        this.label |= Integer.MIN_VALUE;

        return this.api.sync(null, this);
    }
}
