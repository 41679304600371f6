package app.signin;

import sync.UploadScheduler;

public final class RetryContinuation extends I5.c_2 {

    public Object result;
    public int label;

    public final UploadScheduler api;

    public RetryContinuation(UploadScheduler api, G5.d_2 continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then resumes api.runUploadCycle(null, this) with this same object.
        this.label |= Integer.MIN_VALUE;

        return this.api.runUploadCycle(null, this);
    }
}
