/*
 * Sell screen state, holding the name of the currency being sold.
 */
package app.ui.screens4

import app.state.BaseState

data class SellMethodState(val currencyName: String) : BaseState()
