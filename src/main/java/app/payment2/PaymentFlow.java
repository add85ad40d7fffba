/*
 * Payment state on top of BaseState; each subclass must supply its PaymentResult.
 */
package app.payment2;

import app.state.BaseState;

public abstract class PaymentFlow extends BaseState {
    public abstract PaymentResult getResult();
}
