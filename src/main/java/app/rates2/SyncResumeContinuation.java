/*
 * Resume object for CurrencySyncer.invoke, with an extra Object slot; invokeSuspend stores its
 * argument in result, not value, then re-enters invoke.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncResumeContinuation extends ContinuationImpl {
    public Object result;
    public final CurrencySyncer owner;
    public Object value;
    public int label;

    public SyncResumeContinuation(CurrencySyncer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // A label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
