/*
 * Resumes a suspended PaymentComponentUtils.resolve call: it stores the delivered value, sets the
 * label's high bit and calls resolve again with two nulls and itself as continuation.
 */
package app.auth.state;

import app.support2.PaymentComponentUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitSdkContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public InitSdkContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentComponentUtils.resolve(null, null, this);
    }
}
