package wallet.io;

import Fq.k_2;

public final class ReadContinuation extends Uo.c_2 {
	public Object result;
	public int label;
	public k_2 value;
	public final OfferSource source;

	public ReadContinuation(OfferSource source, So.c_2 continuation) {
		this.source = source;
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumption, so emit continues from this frame's label.
		this.label |= Integer.MIN_VALUE;
		return source.emit(null, this);
	}
}
