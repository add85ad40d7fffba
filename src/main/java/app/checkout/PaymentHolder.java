package app.checkout;

import app.payment.PaymentProcessor;

/**
 * Wraps the payment screen's PaymentProcessor (app.di.MediatorComponent's apiService), set at
 * construction and never reassigned.
 */
public final class PaymentHolder {
    public final PaymentProcessor processor;

    public PaymentHolder(PaymentProcessor processor) {
        this.processor = processor;
    }
}
