package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName as b_2

/**
 * items is declared non-null, so no rewards means an empty list.
 */
data class NwStakingRewardsResponse(
    @b_2("items") val items: List<NwStakingReward>,
)
