/*
 * Second copy of the emit resume state. It stores the delivered value, sets label's sign bit, and
 * then calls emit on the held l with null and itself.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.flow5.l;

public final class EmitterContinuationB extends ContinuationImpl
{
    public final l emitter;
	public Object result;
	public int label;


	public EmitterContinuationB(final l emitter, final kotlin.coroutines.Continuation completion)
	{
		super(completion);
		this.emitter = emitter;
	}


	@Override
	public final Object invokeSuspend(final Object $result)
	{
		this.result = $result;
		this.label |= Integer.MIN_VALUE;

		return emitter.emit(null, this);
	}
}
