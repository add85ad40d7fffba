package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

/**
 * feePercentage is a Float here, while ExchangeOperationFeeResponse decodes it as Double.
 */
data class ExchangeInfoResponse(
    @SerializedName("feePercentage")
    val feePercentage: Float
)
