/*
 * Continuation for a suspended OfferSource.emit call. It keeps the result, label and a collector
 * between suspensions, and resuming sets label's top bit and re-enters source.emit with itself.
 */
package wallet.io;

import Fq.k_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public k_2 value;
	public final OfferSource source;

	public ReadContinuation(OfferSource source, Continuation continuation) {
		super(continuation);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return source.emit(null, this);
	}
}
