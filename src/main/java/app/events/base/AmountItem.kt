/*
 * Row data pairing a currency icon and code with amount and fiat text.
 */
package app.events.base

import app.support.StateScreenKt

data class AmountItem(
    val currencyIconSource: StateScreenKt,
    val currencyCode: String,
    val amountText: String,
    val amountFiat: String
) : NamedEntry("AmountItem")
