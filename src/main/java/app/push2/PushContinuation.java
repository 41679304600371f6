package app.push2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import store.MediaPreferences;

/** Состояние приостановленного вызова FindRecordingContinuation.execute. */
public final class PushContinuation extends ContinuationImpl {
    /**
     * These fields keep locals across suspension so execute can restore them when it resumes.
     */
    public MediaPreferences request;
    public String token;
    public TagPattern pattern;
    public boolean checked;
    public int stepIndex;
    public Object result;
    public int resumeState;
    public final FindRecordingContinuation owner;

    public PushContinuation(FindRecordingContinuation owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering execute so the resumed step can read the value it waited for.
        this.result = obj;
        // старший бит помечает возобновление после приостановки
        this.resumeState |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
