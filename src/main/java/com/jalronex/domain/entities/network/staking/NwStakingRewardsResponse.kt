package com.jalronex.domain.entities.network.staking

import se.b_2

/**
 * items is declared non-null, so no rewards means an empty list.
 */
data class NwStakingRewardsResponse(
    @b_2("items") val items: List<NwStakingReward>,
)
