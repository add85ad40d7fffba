/*
 * Resumes a suspended emit on the wrapped flow collector: the resume value is stored and emit is
 * called again with this continuation.
 */
package app.exchange9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final FlowCollector flow;

	public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
		super(continuation);
		this.flow = flowCollector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit of label marks this continuation as resumed before it is handed
		// back to emit.
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit((Object)null, this);
	}
}
