/*
 * Resumes a suspended CardRepository.load call: it stores the delivered value, sets the label's
 * high bit and calls load again with itself as continuation.
 */
package app.auth.state;

import flow.collect.CardRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleCallContinuation extends ContinuationImpl {
    public int label;
    public final CardRepository repository;
    public Object result;

    public SimpleCallContinuation(CardRepository cardRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cardRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
