/*
 * Resume object for CurrencyRepository.selectFiatCurrency, with a String key slot; invokeSuspend
 * saves the result and calls the method again with null.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResumeContinuation2 extends ContinuationImpl {
    public String key;
    public Object result;
    public final CurrencyRepository owner;
    public int label;

    public StringResumeContinuation2(CurrencyRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR maps a label of 3 to -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.selectFiatCurrency(null, this);
    }
}
