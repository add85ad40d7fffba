package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName as b_2

/**
 * type, period, offerEndDate, maxLimitsPerUser and availableForStaking are nullable, so callers
 * must handle their absence. Property uuid carries the annotated key stakingUuid.
 */
data class NwStakingOffer(
    @b_2("stakingUuid") val uuid: String,
    @b_2("type") val type: Staking.Type?,
    @b_2("apr") val apr: Double,
    @b_2("stakingPeriod") val period: Int?,
    @b_2("currencyCode") val currencyCode: String,
    @b_2("network") val network: String,
    @b_2("processingTime") val processingTime: Int,
    @b_2("maxLimit") val maxLimit: Double,
    @b_2("minLimit") val minLimit: Double,
    @b_2("offerEndDate") val offerEndDate: DateTime?,
    @b_2("maxLimitsPerUser") val maxLimitsPerUser: List<MaxLimit>?,
    @b_2("availableForStaking") val availableForStaking: Double?,
) {
    data class MaxLimit(
        @b_2("amount") val amount: Double,
        @b_2("currencyCode") val currencyCode: String,
    )
}
