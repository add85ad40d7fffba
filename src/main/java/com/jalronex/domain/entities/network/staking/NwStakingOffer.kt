/*
 * Gson mapping of one staking offer. It holds the offer's rate, optional type and period, currency
 * and network, processing time, deposit limits, and an optional end date, per-user caps and
 * remaining capacity.
 */
package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName

/**
 * The optional details (type, period, end date, per-user caps and remaining capacity) are typed as
 * nullable, so a JSON null for any of them maps to null.
 */
data class NwStakingOffer(
    @SerializedName("stakingUuid") val uuid: String,
    @SerializedName("type") val type: Staking.Type?,
    @SerializedName("apr") val apr: Double,
    @SerializedName("stakingPeriod") val period: Int?,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("network") val network: String,
    @SerializedName("processingTime") val processingTime: Int,
    @SerializedName("maxLimit") val maxLimit: Double,
    @SerializedName("minLimit") val minLimit: Double,
    @SerializedName("offerEndDate") val offerEndDate: DateTime?,
    @SerializedName("maxLimitsPerUser") val maxLimitsPerUser: List<MaxLimit>?,
    @SerializedName("availableForStaking") val availableForStaking: Double?,
) {
    /**
     * One per-user cap, pairing an amount with the currency it is counted in.
     */
    data class MaxLimit(
        @SerializedName("amount") val amount: Double,
        @SerializedName("currencyCode") val currencyCode: String,
    )
}
