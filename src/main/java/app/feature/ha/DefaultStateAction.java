/*
 * A no-argument callback that pushes PaymentState.Default into the processor's state flow. It
 * returns Unit.INSTANCE so Kotlin callers see a Unit-returning lambda. Both variant values run the
 * same reset.
 */
package app.feature.ha;

import Fq.S0_2;
import Fq.x0_2;

import app.rememberme.StateFlowHolder;

import payment.PaymentProcessor;

import com.garvatro.components.interfaces.model.PaymentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStateAction implements Function0 {
    public final int variant;
    public final PaymentProcessor processor;

    public DefaultStateAction(int variant, PaymentProcessor paymentProcessor) {
        this.variant = variant;
        this.processor = paymentProcessor;
    }

    // Resets the payment state to its default value.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both casts are checked at run time. If the processor's holder is not a
                // StateFlowHolder, or its flow is not an S0_2, invoke throws ClassCastException
                // before any state is written.
                x0_2 mutableStateFlow = ((StateFlowHolder) this.processor.stateHolder).stateFlow;
                PaymentState.Default defaultState = PaymentState.Default.INSTANCE;
                ((S0_2) mutableStateFlow).k(defaultState);
                return Unit.INSTANCE;
            default:
                x0_2 mutableStateFlow2 = ((StateFlowHolder) this.processor.stateHolder).stateFlow;
                PaymentState.Default defaultState2 = PaymentState.Default.INSTANCE;
                ((S0_2) mutableStateFlow2).k(defaultState2);
                return Unit.INSTANCE;
        }
    }
}
