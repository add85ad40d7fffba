package com.jalronex.domain.entities.network.staking

import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName

/**
 * configId is sent as stakingUuid and renewalMode as redemptionMethod; renewalMode and
 * stakingPeriod may be null.
 */
data class NwStakeBody(
    @SerializedName("stakingUuid")
    val configId: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("redemptionMethod")
    val renewalMode: Staking.RenewalMode? = null,

    @SerializedName("uuid")
    val randomUuid: String,

    @SerializedName("profileUuid")
    val profileUuid: String,

    @SerializedName("stakingPeriod")
    val stakingPeriod: Int?
)
