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
) : StakingAction
