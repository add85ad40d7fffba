/*
 * Resume object for CurrencyRepository.getFiatCurrency, carrying two Object slots and four int
 * slots beside result and label; invokeSuspend saves the result and re-enters that method.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerStateResumeContinuation extends ContinuationImpl {
    public Object state;
    public Object value;
    public Object result;
    public final CurrencyRepository owner;
    public int label;
    public int index;
    public int count;
    public int phase;
    public int offset;

    public ControllerStateResumeContinuation(CurrencyRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the other label bits intact, so a label of 3 reads
        // -2147483645 afterward.
        this.label |= Integer.MIN_VALUE;
        return owner.getFiatCurrency(this);
    }
}
