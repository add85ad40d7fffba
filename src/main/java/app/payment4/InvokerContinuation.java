/*
 * Resumes a suspended CvvTokenizer.invoke, calling it again with null and this object after
 * storing the result. CvvTokenizer comes from this same package.
 */
package app.payment4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CvvTokenizer.invoke
 */
public final class InvokerContinuation extends ContinuationImpl {
    public final CvvTokenizer invoker;
    public Object result;
    public int state;

    public InvokerContinuation(CvvTokenizer invoker, Continuation<Object> completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, low bits kept: 0 becomes 0x80000000.
        this.state |= Integer.MIN_VALUE;
        return invoker.invoke(null, this);
    }
}
