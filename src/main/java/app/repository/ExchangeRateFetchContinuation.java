/*
 * Resume frame for ExchangeRepository.getQuotes that has an ExchangeMapper slot besides result and
 * label. invokeSuspend calls getQuotes again with itself.
 */
package app.repository;

import com.jalronex.data.mappers.ExchangeMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.getQuotes.
public final class ExchangeRateFetchContinuation extends ContinuationImpl {
    /**
     * The mapper is written only outside this class, where getQuotes can keep one across
     * suspensions.
     */
    public ExchangeMapper mapper;
    public Object result;
    public int label;
    public final ExchangeRepository exchangeRepository;

    public ExchangeRateFetchContinuation(ExchangeRepository exchangeRepository, Continuation continuation) {
        super(continuation);
        this.exchangeRepository = exchangeRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call passes null and 0.0 rather than any stored value.
        return exchangeRepository.getQuotes(null, 0.0, null, null, this);
    }
}
