/*
 * Resumes a suspended fetchPaymentSessionAndCreateCheckoutComponents call on the held
 * CheckoutComponentsFactory. Before the call it saves the delivered result and flags state, then
 * passes null for the call's argument and this object as the continuation.
 */
package app.payment4;

import app.checkout.results.PaymentComponentConfiguration;
import com.garvatro.components.core.CheckoutComponentsFactory;
import com.garvatro.components.interfaces.error.CheckoutError;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CheckoutComponentsFactory.fetchPaymentSessionAndCreateCheckoutComponents
 */
public final class FetchSessionContinuation extends ContinuationImpl {
    public final CheckoutComponentsFactory factory;
    public Object result;
    public int state;
    /**
     * request and paymentSession are never assigned in this class, so they stay null until set
     * from outside.
     */
    public CheckoutError.Request request;
    public PaymentComponentConfiguration paymentSession;

    public FetchSessionContinuation(CheckoutComponentsFactory factory, Continuation<Object> completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets the sign bit while keeping the lower 31 bits, so 0 becomes
        // 0x80000000.
        this.state |= Integer.MIN_VALUE;
        return factory.fetchPaymentSessionAndCreateCheckoutComponents$core_standardRelease(null, this);
    }
}
