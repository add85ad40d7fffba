/*
 * Resume state for a suspending emit on an l. On each resume, invokeSuspend stores the delivered
 * value in result, tags label and calls emit again with null and this object.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.flow5.l;

@SuppressWarnings("squid:S117")
public final class EmitterContinuationA extends ContinuationImpl
{
    public final l emitter;
	public Object result;
	public int label;


	public EmitterContinuationA(final l emitter, final kotlin.coroutines.Continuation completion)
	{
		super(completion);
		this.emitter = emitter;
	}


	@Override
	public final Object invokeSuspend(final Object $result)
	{
		this.result = $result;
		// The sign bit is the Kotlin coroutine marker that tells the re-entered method it is being
		// resumed.
		this.label |= Integer.MIN_VALUE;

		return emitter.emit(null, this);
	}
}
