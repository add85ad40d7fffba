/*
 * Continuation for a suspended b_2.emit call. It holds the result, label and collector between
 * suspensions, and resuming sets label's top bit and re-enters emitter.emit with itself.
 */
package wallet.io;

import Fq.k_2;

import mo.b_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStreamState extends ContinuationImpl {
	public Object result;
	public int label;
	public k_2 collector;
	public final b_2 emitter;

	public DataStreamState(b_2 emitter, Continuation continuation) {
		super(continuation);
		this.emitter = emitter;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return emitter.emit(null, this);
	}
}
