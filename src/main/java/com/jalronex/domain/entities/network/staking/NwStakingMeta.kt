package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds three amounts read by Gson; availableRewardAmount maps to unclaimedRewards, while maxLimit
 * and minLimit keep their JSON names.
 */
data class NwStakingMeta(
    @JsonFieldName("availableRewardAmount") val unclaimedRewards: Double,
    @JsonFieldName("maxLimit") val maxLimit: Double,
    @JsonFieldName("minLimit") val minLimit: Double
)
