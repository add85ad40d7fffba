/*
 * Zero-argument callback that posts PaymentCloseEvent to the stored PaymentViewModel and returns
 * Unit.
 */
package app.payment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentCallback implements Function0 {
    public final int type;
    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing, including the default for any type other than 0
        // and 1.
        switch (type) {
            case 0:
                viewModel.onEvent(PaymentCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                viewModel.onEvent(PaymentCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                viewModel.onEvent(PaymentCloseEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
