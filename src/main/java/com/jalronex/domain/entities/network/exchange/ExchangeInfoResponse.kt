package com.jalronex.domain.entities.network.exchange

import serialization.JsonFieldName

/**
 * feePercentage is a Float here, while ExchangeOperationFeeResponse decodes it as Double.
 */
data class ExchangeInfoResponse(
    @JsonFieldName("feePercentage")
    val feePercentage: Float
)
