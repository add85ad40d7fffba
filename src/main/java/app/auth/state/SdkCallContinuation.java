/*
 * Resumes a suspended static CacheHeaders.useSuspending call by storing the delivered value and
 * calling it again with itself as continuation.
 */
package app.auth.state;

import app.support2.CacheHeaders;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SdkCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SdkCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = CacheHeaders.useSuspending(null, this);
        // The COROUTINE_SUSPENDED marker passes through, and any other value is boxed in a
        // kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
