package app.session;

import A2.a_2;
import Q5.g;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;

public final class CancellableCall {

	public Object result;

	public final CallSession owner;
	public final Object argument;
	public final g block;
	public final P5.f_2 body;
	public final a_2 callback;
	public final I5.i_2 continuation;
	public final P5.f_2 onCancel;

	public int label;

	public CancellableCall(CallSession owner, Object argument, P5.f_2 block, P5.f_2 body, a_2 callback, I5.i_2 continuation, P5.f_2 onCancel) {
		this.owner = owner;
		this.argument = argument;
		this.block = (g) block;
		this.body = body;
		this.callback = callback;
		this.continuation = continuation;
		this.onCancel = onCancel;
		// label stays -1 until it is set elsewhere.
		this.label = -1;
	}

	/**
	 * The type of result decides: a Segment gets label and owner.context, a DisposableHandle is disposed, and
	 * anything else, null included, is left alone.
	 */
	public final void cancel() {
		Object result = this.result;
		if (result instanceof Segment) {
			((Segment) result).onCancellation(this.label, null, this.owner.context);
		} else {
			DisposableHandle handle = result instanceof DisposableHandle ? (DisposableHandle) result : null;
			if (handle != null) {
				handle.dispose();
			}
		}
	}

}
