package app.staking.modify

import app.keyboard.StringResource

/**
 * Each amount and its fiat value arrive as already-formatted text.
 */
data class DoubleRewards(
    val title1Provider: StringResource,
    val amount1: String,
    val amount1Fiat: String,
    val title2Provider: StringResource,
    val amount2: String,
    val amount2Fiat: String
) : StakingAction {
    /** Each row's fiat value, as the detail list shows it under the title. */
    val description1: String get() = amount1Fiat
    val description2: String get() = amount2Fiat
}
