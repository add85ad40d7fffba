package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName

/**
 * Wire model of a staking. JSON keys differ from property names, e.g. redemptionMethod fills
 * renewalMode. Nullable fields may be null in the payload; dailyRewardAmount stays a String,
 * unlike the Double amounts.
 */
data class NwStaking(
    @SerializedName("stakingUuid") val uuid: String,
    @SerializedName("status") val status: Staking.Status,
    @SerializedName("type") val type: Staking.Type?,
    @SerializedName("startDate") val startDate: DateTime,
    @SerializedName("createdAt") val creationDate: DateTime?,
    @SerializedName("stakingPeriod") val period: Int?,
    @SerializedName("stakingAmount") val amount: Double,
    @SerializedName("rewardAmount") val rewards: Double?,
    @SerializedName("dailyRewardAmount") val rewardsDaily: String?,
    @SerializedName("redemptionMethod") val renewalMode: Staking.RenewalMode?,
    @SerializedName("processingTime") val processingTime: Int,
    @SerializedName("network") val network: String,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("apr") val apr: Double,
    @SerializedName("previousStakings") val prevStakings: List<NwPrevStaking>
)
