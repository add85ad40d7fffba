/*
 * Resume state for ExchangeRepository.getPopularPairs, which takes only a continuation.
 * invokeSuspend saves the awaited value and calls getPopularPairs with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.getPopularPairs.
public final class ExchangeDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangeRepository exchangeRepository;

    public ExchangeDeleteContinuation(ExchangeRepository exchangeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.exchangeRepository = exchangeRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a re-entry, so getPopularPairs continues at the stored label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return exchangeRepository.getPopularPairs(this);
    }
}
