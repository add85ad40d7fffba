/*
 * Display-ready icons and formatted strings for both currencies and the fees.
 */
package app.buy.success

import app.support.StateScreenKt

data class Amounts(
    val soldCurrencyIcon: StateScreenKt,
    val soldAmount: String,
    val boughtCurrencyIcon: StateScreenKt,
    val boughtAmount: String,
    val totalFees: String,
)
