/*
 * Resumes a suspended TaggedHolder.submitPayment. The delivered result is kept, state is flagged,
 * and submitPayment is called with three nulls and this continuation.
 */
package app.payment4;

import app.core.TaggedHolder;
import com.garvatro.components.interfaces.api.PaymentMethodComponent;
import com.garvatro.components.interfaces.api.TokenizableComponent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TaggedHolder.submitPayment
 */
public final class SubmitPaymentContinuation extends ContinuationImpl {
    public final TaggedHolder service;
    public Object result;
    public int state;
    /**
     * component, tokenizable, reference and token are never assigned in this class and begin as
     * null.
     */
    public PaymentMethodComponent component;
    public TokenizableComponent tokenizable;
    public String reference;
    public String token;

    public SubmitPaymentContinuation(TaggedHolder service, Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits, so 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return service.submitPayment(null, null, null, this);
    }
}
