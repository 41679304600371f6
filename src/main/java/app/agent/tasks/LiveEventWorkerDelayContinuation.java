package app.agent.tasks;

import I5.c_2;
import app.agent.CallEvent;
import io.lormevan.agent.lifecycle.LiveEventWorker;


public final class LiveEventWorkerDelayContinuation extends c_2 {
	public Object result;
	public CallEvent event;
	public int spilledInt0;
	public int spilledInt1;
	public final LiveEventWorker worker;
	public int label;
	public LiveEventWorker spilledWorker;
	public int spilledInt2;

	public LiveEventWorkerDelayContinuation(LiveEventWorker worker, c_2 completion) {
		super(completion);
		this.worker = worker;
	}

	@Override
	public final Object p(Object result) {
		this.result = result;
		// Sets the sign bit of label before re-entering deliverEvent with this same object.
		this.label |= Integer.MIN_VALUE;
		// The first argument is null here; what deliverEvent needs on resume is held in this
		// object's fields.
		return this.worker.deliverEvent(null, this);
	}
}
