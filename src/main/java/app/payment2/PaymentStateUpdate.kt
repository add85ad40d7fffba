package app.payment2

import com.jalronex.domain.entities.data.payments.Fee

class PaymentStateUpdate(
    val openedFrom: OpenedFrom,
    val bankCards: List<PaymentOptionItem>,
    val bankTransfers: List<PaymentOptionItem>,
    val googlePay: List<PaymentOptionItem>,
    val isSecuredByCheckout: Boolean,
    val fee: Fee
) : (PaymentOptionsIntents.State) -> PaymentOptionsIntents.State {
    /**
     * Ignores the incoming state and always builds a new ReadyState, so the two null fields are
     * cleared on every update.
     */
    override fun invoke(it: PaymentOptionsIntents.State): PaymentOptionsIntents.State =
        PaymentOptionsIntents.State.ReadyState(
            bankCards,
            bankTransfers,
            googlePay,
            isSecuredByCheckout,
            openedFrom.buyIntent,
            null,
            fee,
            openedFrom.recurringFrequency,
            null
        )
}
