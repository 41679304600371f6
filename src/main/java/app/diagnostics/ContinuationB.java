package app.diagnostics;

import app.autolog.SendReason;

public final class ContinuationB extends I5.c_2 {
    public int position;

    public Object data;

    public Object extra;

    public LogUploader store;

    public SendReason source;

    public String path;

    public String text;

    public int label;

    public final LogUploader owner;

    public ContinuationB(LogUploader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        data = obj;
        // Sets label's sign bit and re-enters collectLogs with a null first argument; the fields
        // above hold everything carried between calls.
        label |= Integer.MIN_VALUE;
        return owner.collectLogs(null, this);
    }
}
