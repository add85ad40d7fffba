package app.payment2

sealed class PaymentFlow {

    /**
     * Every state exposes its open sheet; null means none is shown.
     */
    abstract val bottomSheet: PaymentResult?

}
