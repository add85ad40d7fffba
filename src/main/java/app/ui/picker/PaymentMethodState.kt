/*
 * Holds the picker rows; the view model seeds it from buildItems.
 */
package app.ui.picker

import app.state.BaseState

data class PaymentMethodState(val items: List<Item>) : BaseState()
