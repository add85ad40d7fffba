package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

/**
 * Same JSON key as ExchangeInfoResponse, but decoded as Double, not Float.
 */
data class ExchangeOperationFeeResponse(
    @SerializedName("feePercentage") val feePercentage: Double
)
