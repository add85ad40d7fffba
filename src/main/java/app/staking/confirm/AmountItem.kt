package app.staking.confirm

import app.support.StateScreenKt

/**
 * The fixed name "AmountItem" is passed to MessageBase. Amounts are held as strings, not
 * numbers.
 */
data class AmountItem(
    val amountTitleRes: Int,
    val currencyIconSource: StateScreenKt,
    val currencyCode: String,
    val amountText: String,
    val amountFiat: String
) : MessageBase("AmountItem")
