/*
 * Resume frame for OperationRepository.getFiatWithdrawLimit with a String slot. invokeSuspend
 * saves the awaited value and calls getFiatWithdrawLimit with two null arguments and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getFiatWithdrawLimit.
public final class PageKeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class never writes the key, so any string here was stored by getFiatWithdrawLimit.
     */
    public String key;
    public final OperationRepository portfolio;

    public PageKeyContinuation(OperationRepository portfolio, Continuation continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getFiatWithdrawLimit(null, null, this);
    }
}
