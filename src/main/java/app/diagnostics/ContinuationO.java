package app.diagnostics;

import sync.UploadScheduler;

public final class ContinuationO extends I5.c_2 {
    public Object value;

    public int label;

    public final UploadScheduler owner;

    public ContinuationO(UploadScheduler owner, G5.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        // Sets label's sign bit and re-enters sync with null first and this object last.
        label |= Integer.MIN_VALUE;
        return owner.runUploadCycle(null, this);
    }
}
