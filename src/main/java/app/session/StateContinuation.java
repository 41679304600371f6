package app.session;

public final class StateContinuation extends I5.c_2 {

	public CallSession owner;
	public Object result;
	public int label;

	public final CallSession api;

	public StateContinuation(CallSession api, I5.c_2 continuation) {
		super(continuation);
		this.api = api;
	}

	@Override
	public final Object p(Object obj) {
		this.result = obj;
		// Sets label's sign bit, then resumes api.awaitResult with this same object.
		this.label |= Integer.MIN_VALUE;

		return this.api.awaitResult(this);
	}

}
