package app.flow5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for CurrencyBalanceFlowTransformer.emit: when resumed it stores the result,
 * sets the label's sign bit and calls emit again with itself, so the suspended emit continues.
 */
public final class WalletEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Transformer whose emit is re-entered on each resume.
     */
    public final CurrencyBalanceFlowTransformer this$0;

    public WalletEmitContinuation(CurrencyBalanceFlowTransformer currencyBalanceFlowTransformer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = currencyBalanceFlowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
