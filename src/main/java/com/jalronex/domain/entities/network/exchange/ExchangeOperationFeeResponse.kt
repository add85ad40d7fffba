/*
 * Gson maps "feePercentage" to a Double, while ExchangeInfoResponse uses Float.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ExchangeOperationFeeResponse(
    @JsonFieldName("feePercentage") val feePercentage: Double
)
