package app.payment5

/** What the payment-method section reports to its screen: the back tap, or the method picked. */
sealed interface SellMethodEvent {
    /** The top bar's back arrow. */
    data object BackPaymentMethodsClicked : SellMethodEvent

    /** A method row was tapped. */
    data class PaymentMethodSelected(val method: PaymentMethod) : SellMethodEvent

    /** The payout methods the section lists. */
    enum class PaymentMethod { BANK }
}
