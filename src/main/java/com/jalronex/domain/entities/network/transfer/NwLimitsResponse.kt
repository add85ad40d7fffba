package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * Every limit may be absent and is then null. Only blockchainNetwork and currencyCode are
 * guaranteed non-null.
 */
data class NwLimitsResponse(
    @SerializedName("minFiat") val minFiat: Double?,
    @SerializedName("maxFiat") val maxFiat: Double?,
    @SerializedName("min") val min: Double?,
    @SerializedName("max") val max: Double?,
    @SerializedName("dailyRemainingAmount") val dailyRemainingAmount: Double?,
    @SerializedName("limitCurrencyCode") val limitCurrencyCode: String?,
    @SerializedName("blockchainNetwork") val blockchainNetwork: String,
    @SerializedName("currencyCode") val currencyCode: String
)
