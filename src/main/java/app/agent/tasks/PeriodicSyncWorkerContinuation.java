package app.agent.tasks;

import I5.c_2;
import app.agent.AgentHealthStatus;
import io.lormevan.agent.lifecycle.PeriodicSyncWorker;

public final class PeriodicSyncWorkerContinuation extends c_2 {
	public AgentHealthStatus status;
	public androidx.work.WorkManager spilledValue;
	public Object result;
	public final PeriodicSyncWorker worker;
	public int label;
	public PeriodicSyncWorker spilledWorker;

	public PeriodicSyncWorkerContinuation(PeriodicSyncWorker worker, c_2 completion) {
		super(completion);
		this.worker = worker;
	}

	@Override
	public final Object p(Object result) {
		this.result = result;
		// Sets the sign bit of label before re-entering doWork with this same object, keeping
		// status and spilledValue.
		this.label |= Integer.MIN_VALUE;
		return this.worker.doWork(this);
	}
}
