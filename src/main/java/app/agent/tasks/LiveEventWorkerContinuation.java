package app.agent.tasks;

import I5.c_2;
import io.lormevan.agent.lifecycle.LiveEventWorker;

import java.util.Iterator;

public final class LiveEventWorkerContinuation extends c_2 {
	public Object result;
	public final LiveEventWorker worker;
	public int label;
	public LiveEventWorker spilledWorker;
	public Iterator iterator;

	public LiveEventWorkerContinuation(LiveEventWorker worker, c_2 completion) {
		super(completion);
		this.worker = worker;
	}

	@Override
	public final Object p(Object result) {
		this.result = result;
		// Sets the sign bit of label before re-entering doWork with this same object; the low bits
		// keep the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.worker.doWork(this);
	}
}
