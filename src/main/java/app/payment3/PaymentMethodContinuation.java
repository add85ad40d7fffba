/*
 * Keeps the paused state of CheckoutHelper.createPaymentComponent: the caller's continuation, the
 * resumed result, the resume label and the PaymentMethodComponent held across a suspension.
 */
package app.payment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garvatro.components.interfaces.api.PaymentMethodComponent;

public final class PaymentMethodContinuation extends ContinuationImpl {
    public Object result;
    public PaymentMethodComponent component;
    public int label;
    public final CheckoutHelper helper;

    public PaymentMethodContinuation(CheckoutHelper helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, while the label's low bits still name the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.helper.createPaymentComponent(null, null, this);
    }
}
