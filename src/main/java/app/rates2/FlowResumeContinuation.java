/*
 * Resume object for CurrencyRepository.loadCurrencies; invokeSuspend saves the result and hands
 * this object back to that method.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowResumeContinuation extends ContinuationImpl {
    public Object result;
    public final CurrencyRepository holder;
    public int label;

    public FlowResumeContinuation(CurrencyRepository holder, ContinuationImpl completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return holder.loadCurrencies(this);
    }
}
