/*
 * Wraps the list of staking rewards read from the JSON items key.
 */
package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

data class NwStakingRewardsResponse(
    @SerializedName("items") val items: List<NwStakingReward>,
)
