/*
 * Resume frame for ExchangeRepository.getTradingPairs that can also hold an ExchangeMapper between
 * resumptions. invokeSuspend re-enters getTradingPairs with itself.
 */
package app.repository;

import com.jalronex.data.mappers.ExchangeMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.getTradingPairs.
public final class ExchangeMapperContinuation extends ContinuationImpl {
    /**
     * This class never sets the mapper, so any value here comes from getTradingPairs.
     */
    public ExchangeMapper mapper;
    public Object result;
    public int label;
    public final ExchangeRepository repository;

    public ExchangeMapperContinuation(ExchangeRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.getTradingPairs(this);
    }
}
