/*
 * Resumes a suspended TokeniseRepository.tokenise call by storing the delivered value and calling
 * tokenise again with two nulls and itself as continuation.
 */
package app.auth.state;

import app.rememberme.TokeniseRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TokeniseRepository validator;

    public ValidationResultContinuation(TokeniseRepository tokeniseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.validator = tokeniseRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = validator.tokenise(null, null, this);
        // The COROUTINE_SUSPENDED marker is returned unchanged, and any other value is wrapped in
        // a kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
