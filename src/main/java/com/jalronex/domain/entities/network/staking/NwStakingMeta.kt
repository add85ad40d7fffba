package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

/**
 * The JSON key availableRewardAmount fills unclaimedRewards; both limits keep their names.
 */
data class NwStakingMeta(
    @SerializedName("availableRewardAmount") val unclaimedRewards: Double,
    @SerializedName("maxLimit") val maxLimit: Double,
    @SerializedName("minLimit") val minLimit: Double
)
