/*
 * Holds loaded payment data as a state transformer that updateState applies to build a fresh
 * ReadyState.
 */
package app.payment2

import app.state.BaseState
import com.jalronex.domain.entities.data.payments.Fee

internal class PaymentStateUpdate(
    val openedFrom: DataEvent,
    val bankCards: List<PaymentOptionItem>,
    val bankTransfers: List<PaymentOptionItem>,
    val googlePay: List<PaymentOptionItem>,
    val isSecuredByCheckout: Boolean,
    val fee: Fee
) : (BaseState) -> BaseState {
    /**
     * The incoming state is ignored, so nothing from the previous state survives; arguments are
     * positional and must follow ReadyState's constructor order.
     */
    override fun invoke(it: BaseState): BaseState =
        ReadyState(
            bankCards,
            bankTransfers,
            googlePay,
            isSecuredByCheckout,
            openedFrom.butIntent,
            null,
            fee,
            openedFrom.zenriRexFrequency,
            null
        )
}
