/*
 * Carries the tapped row; the view model ignores unavailable rows.
 */
package app.ui.picker

import app.support.PaymentMethodEvent

data class OnPaymentMethodClickedEvent(
    val item: Item
) : PaymentMethodEvent
