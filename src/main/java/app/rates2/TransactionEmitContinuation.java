/*
 * Continuation that re-enters a WalletMappingCollector's emit after a suspension. invokeSuspend
 * saves the value in result, sets the resume flag on label and passes itself back to emit.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionEmitContinuation extends ContinuationImpl {
    public int label;
    public final WalletMappingCollector collector;
    public Object result;

    public TransactionEmitContinuation(WalletMappingCollector walletMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = walletMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
