package com.jalronex.domain.entities.network.exchange

import serialization.JsonFieldName

/**
 * Same JSON key as ExchangeInfoResponse, but decoded as Double, not Float.
 */
data class ExchangeOperationFeeResponse(
    @JsonFieldName("feePercentage") val feePercentage: Double
)
