/*
 * Request body for placing a stake; configId is sent as "stakingUuid" and renewalMode as
 * "redemptionMethod".
 */
package com.jalronex.domain.entities.network.staking

import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * renewalMode defaults to null and stakingPeriod is nullable; whether Gson then leaves those keys
 * out depends on its serializeNulls setting.
 */
data class NwStakeBody(
    @JsonFieldName("stakingUuid")
    val configId: String,

    @JsonFieldName("amount")
    val amount: Double,

    @JsonFieldName("redemptionMethod")
    val renewalMode: Staking.RenewalMode? = null,

    @JsonFieldName("uuid")
    val randomUuid: String,

    @JsonFieldName("profileUuid")
    val profileUuid: String,

    @JsonFieldName("stakingPeriod")
    val stakingPeriod: Int?
)
