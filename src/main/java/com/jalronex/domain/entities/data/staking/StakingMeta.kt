/*
 * Holds unclaimed rewards together with upper and lower limit values.
 */
package com.jalronex.domain.entities.data.staking

data class StakingMeta(
    val unclaimedRewards: Double,
    val maxLimit: Double,
    val minLimit: Double
)
