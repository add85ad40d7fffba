/*
 * Screen state holding the currency icon model, currency code, formatted amount and detail rows.
 */
package app.event

import app.state.BaseState
import app.support.CurrencyUiModel

data class TxOnHoldState(
    val currencyIconSource: CurrencyUiModel?,
    val currencyCode: String,
    val amountText: String,
    val list: List<ListItem>,
) : BaseState()
