package app.payment2

/**
 * The payment options' close callbacks: 0 is a click on the overlay, 1 closes the limit error
 * sheet and 2 the limit sheet. Each closes the open sheet.
 */
internal class PaymentOptionsAction(
    private val component: PaymentOptionsComponent,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2 -> component.onEvent(LimitSheetClosed)
        }
    }
}
