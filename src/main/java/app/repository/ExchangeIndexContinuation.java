/*
 * Resume frame for ExchangeRepository.getTradingPairsPage. invokeSuspend stores the incoming value
 * and re-enters getTradingPairsPage with a first argument of 0 and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.getTradingPairsPage.
public final class ExchangeIndexContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangeRepository exchangeRepository;

    public ExchangeIndexContinuation(ExchangeRepository exchangeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.exchangeRepository = exchangeRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is the literal 0 rather than a stored value; only this object carries
        // state into the call.
        return exchangeRepository.getTradingPairsPage(0, this);
    }
}
