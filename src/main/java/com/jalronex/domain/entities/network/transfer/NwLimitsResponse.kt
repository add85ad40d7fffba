/*
 * Gson-mapped transfer limits for one currency code on one blockchain network.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every limit is nullable, so callers must handle a missing bound; only network and currency code
 * are non-null types.
 */
data class NwLimitsResponse(
    @JsonFieldName("minFiat") val minFiat: Double?,
    @JsonFieldName("maxFiat") val maxFiat: Double?,
    @JsonFieldName("min") val min: Double?,
    @JsonFieldName("max") val max: Double?,
    @JsonFieldName("dailyRemainingAmount") val dailyRemainingAmount: Double?,
    @JsonFieldName("limitCurrencyCode") val limitCurrencyCode: String?,
    @JsonFieldName("blockchainNetwork") val blockchainNetwork: String,
    @JsonFieldName("currencyCode") val currencyCode: String
)
