/*
 * Resumption frame for ExchangeRepository.refreshTradingPairs. invokeSuspend stores the result,
 * sets label's sign bit, and calls refreshTradingPairs with this frame again.
 */
package app.rates2;

public final class CacheFlushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangeRepository owner;

    public CacheFlushContinuation(ExchangeRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshTradingPairs(this);
    }
}
