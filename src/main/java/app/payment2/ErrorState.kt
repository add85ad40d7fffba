package app.payment2

/**
 * The payment options after loading them failed; no sheet is open.
 */
data object ErrorState : PaymentFlow() {
    override val bottomSheet: PaymentResult? get() = null
}
