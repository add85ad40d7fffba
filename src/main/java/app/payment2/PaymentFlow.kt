/*
 * Base of the payment screen states, each carrying an optional bottom sheet.
 */
package app.payment2

import app.state.BaseState

sealed class PaymentFlow : BaseState() {

    abstract val bottomSheet: PaymentResult?

}
