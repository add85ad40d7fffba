/*
 * A plain value type for one catch outcome: the challenge, its reward and network, and the running
 * progress.
 */
package com.jalronex.domain.entities.data.treasurehunt

/**
 * Amounts are kept as strings, and caughtAt may be null.
 */
data class TreasureHuntCatchResult(
    val challengeUuid: String,
    val challengeTitle: String,
    val caughtAt: String?,
    val rewardAmount: String,
    val rewardCurrency: String,
    val blockchainNetwork: String,
    val dishesCaught: Int,
    val totalDishes: Int,
    val totalRewardEarned: String,
    val progressCurrency: String
)
