/*
 * Resumes a suspended CardLookupService.lookup call by storing the delivered value and calling
 * lookup again with itself as continuation.
 */
package app.auth.state;

import flow.collect.CardLookupService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringCallContinuation extends ContinuationImpl {
    public final CardLookupService delegate;
    /**
     * Holds a string across the suspension, and this class does not read it.
     */
    public String key;
    public int label;
    public Object result;

    public StringCallContinuation(CardLookupService cardLookupService, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = cardLookupService;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = delegate.lookup(null, this);
        // The COROUTINE_SUSPENDED marker is passed up unchanged, and any other value is boxed in a
        // kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
