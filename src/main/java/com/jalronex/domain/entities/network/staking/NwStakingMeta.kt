package com.jalronex.domain.entities.network.staking

import json.JsonFieldName

/**
 * The JSON key availableRewardAmount fills unclaimedRewards; both limits keep their names.
 */
data class NwStakingMeta(
    @JsonFieldName("availableRewardAmount") val unclaimedRewards: Double,
    @JsonFieldName("maxLimit") val maxLimit: Double,
    @JsonFieldName("minLimit") val minLimit: Double
)
