/*
 * Resume hook for WalletMappingCollector's emit. It stores the resumed value in result, flags
 * label and re-enters emit on the same collector with itself as the continuation;
 * TransactionEmitContinuation targets the same collector type.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StakingEmitContinuation2 extends ContinuationImpl {
    public int label;
    public final WalletMappingCollector collector;
    public Object result;

    public StakingEmitContinuation2(WalletMappingCollector walletMappingCollector, Continuation continuation) {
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
