/*
 * Holds one staking record read from JSON by Gson. Each JsonFieldName (an alias for
 * SerializedName) binds a JSON key to a property whose name can differ, as stakingUuid becomes
 * uuid and redemptionMethod becomes renewalMode.
 */
package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Nullable properties accept null from the JSON. The daily reward is kept as a String while the
 * other amounts are Double, and each earlier staking is nested as an NwPrevStaking.
 */
data class NwStaking(
    @JsonFieldName("stakingUuid") val uuid: String,
    @JsonFieldName("status") val status: Staking.Status,
    @JsonFieldName("type") val type: Staking.Type?,
    @JsonFieldName("startDate") val startDate: DateTime,
    @JsonFieldName("createdAt") val creationDate: DateTime?,
    @JsonFieldName("stakingPeriod") val period: Int?,
    @JsonFieldName("stakingAmount") val amount: Double,
    @JsonFieldName("rewardAmount") val rewards: Double?,
    @JsonFieldName("dailyRewardAmount") val rewardsDaily: String?,
    @JsonFieldName("redemptionMethod") val renewalMode: Staking.RenewalMode?,
    @JsonFieldName("processingTime") val processingTime: Int,
    @JsonFieldName("network") val network: String,
    @JsonFieldName("currencyCode") val currencyCode: String,
    @JsonFieldName("apr") val apr: Double,
    @JsonFieldName("previousStakings") val prevStakings: List<NwPrevStaking>
)
