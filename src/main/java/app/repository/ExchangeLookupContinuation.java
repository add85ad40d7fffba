/*
 * Resume state for ExchangeRepository.checkTransactionStatus. On resumption, invokeSuspend records
 * the awaited value and calls checkTransactionStatus with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ExchangeRepository.checkTransactionStatus.
public final class ExchangeLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangeRepository repository;

    public ExchangeLookupContinuation(ExchangeRepository repository, Continuation continuation) {
        // Accepts any Continuation as the caller to resume once checkTransactionStatus finishes.
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.checkTransactionStatus(null, this);
    }
}
