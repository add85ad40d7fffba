/*
 * Resumption frame for ComponentHolder.resolve. invokeSuspend keeps the incoming result, sets
 * label's sign bit, and calls the static resolve with the owning holder and this frame, returning
 * its value unchanged.
 */
package app.rates2;

import app.di.ComponentHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceLoadContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public BalanceLoadContinuation(ComponentHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return ComponentHolder.resolve(owner, this);
    }
}
