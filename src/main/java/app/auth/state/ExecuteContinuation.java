/*
 * Saves the state of a suspended PaymentProcessor.execute call; resuming stores the delivered
 * value and re-enters execute with this object.
 */
package app.auth.state;

import payments.PaymentProcessor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public final PaymentProcessor delegate;
    public Object result;

    public ExecuteContinuation(PaymentProcessor paymentProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = paymentProcessor;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the high bit changes, and the lower bits still hold the state number.
        this.label |= Integer.MIN_VALUE;
        return delegate.execute(this);
    }
}
