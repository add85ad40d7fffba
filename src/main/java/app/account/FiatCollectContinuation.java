/*
 * Continuation used by WalletFlowCollector.emit. When resumed, it stores the incoming result and
 * calls emit again with a null value and itself, so emit can read this object's result and label
 * fields.
 */
package app.account;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.wallet.flow.WalletFlowCollector;

public final class FiatCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletFlowCollector collector;

    public FiatCollectContinuation(WalletFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
