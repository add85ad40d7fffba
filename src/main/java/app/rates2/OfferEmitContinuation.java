/*
 * Resumption frame for OfferSource.emit, with public slots for a collector, an item list and an
 * index. invokeSuspend stores the result, sets the sign bit of label, and re-enters emit(null,
 * this), returning its value.
 */
package app.rates2;

import java.util.List;

import wallet.io.OfferSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfferEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Fq.k_2 collector;
    public List items;
    public int index;
    public final OfferSource owner;

    public OfferEmitContinuation(OfferSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
