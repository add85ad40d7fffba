package app.staking.ui2

/**
 * One amount of the staked-details screen as it is shown: the crypto text and its fiat
 * equivalent. Both are empty until the staking's values arrive.
 */
data class AmountValue(
    val amount: String = "",
    val fiatAmount: String = "",
)
