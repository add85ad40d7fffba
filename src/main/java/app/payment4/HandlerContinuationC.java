/*
 * Resumes a suspended PaymentSession2.mountComponent call. The static method is called again with
 * the held handler, null for its other four arguments, and this object as the continuation.
 */
package app.payment4;

import app.cardcvv.PaymentSession2;
import app.checkout.results.ComponentCallback;
import com.garvatro.components.interfaces.api.PaymentMethodComponent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for PaymentSession2.mountComponent
 */
public final class HandlerContinuationC extends ContinuationImpl {
    public final PaymentSession2 handler;
    /**
     * session and paymentComponent are never assigned in this class and start null.
     */
    public ComponentCallback session;
    public PaymentMethodComponent paymentComponent;
    public Object result;
    public int state;

    public HandlerContinuationC(PaymentSession2 handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the low bits are kept, so 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return PaymentSession2.mountComponent(handler, null, null, null, null, this);
    }
}
