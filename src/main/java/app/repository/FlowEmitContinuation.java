/*
 * Resume frame for OfferSource.emit. It keeps the resume label and the last resume value, so emit
 * can continue where it suspended.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import wallet.io.OfferSource;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final OfferSource collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(OfferSource collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
