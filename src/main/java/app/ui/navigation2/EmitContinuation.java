/*
 * Continuation for a suspended MappingFlowCollector.emit call. On resume it stores the result,
 * sets the top bit of label and re-enters flow.emit with a null value and itself.
 */
package app.ui.navigation2;

import app.ui.fragments.MappingFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final MappingFlowCollector flow;

	public EmitContinuation(MappingFlowCollector flow, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return flow.emit(null, this);
	}
}
