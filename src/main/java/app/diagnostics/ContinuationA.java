package app.diagnostics;

public final class ContinuationA extends I5.c_2 {
    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    public byte[] bytes;

    public int label;

    public Object payload;

    public final LogUploader owner;

    public ContinuationA(LogUploader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the incoming result, sets the sign bit of label, then re-enters uploadLog with null
     * arguments, so any state it needs lives only in these fields.
     */
    @Override
    public final Object p(Object obj) {
        payload = obj;
        label |= Integer.MIN_VALUE;
        return owner.uploadLog(null, null, null, this);
    }
}
