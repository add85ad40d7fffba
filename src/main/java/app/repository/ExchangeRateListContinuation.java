/*
 * Resume state for ExchangeRepository.getExchangeFee. invokeSuspend keeps the awaited value in
 * result and re-enters getExchangeFee with this frame as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.getExchangeFee.
public final class ExchangeRateListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangeRepository exchangeRepository;

    public ExchangeRateListContinuation(ExchangeRepository exchangeRepository, ContinuationImpl continuation) {
        // The given continuation is the one resumed when getExchangeFee returns.
        super(continuation);
        this.exchangeRepository = exchangeRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return exchangeRepository.getExchangeFee(this);
    }
}
