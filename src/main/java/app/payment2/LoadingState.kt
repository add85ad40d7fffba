package app.payment2

/**
 * The payment options while they load (the view model's first state); no sheet is open.
 */
data object LoadingState : PaymentFlow() {
    override val bottomSheet: PaymentResult? get() = null
}
