/*
 * Gson maps the JSON "feePercentage" key to a Float fee percentage.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ExchangeInfoResponse(
    @JsonFieldName("feePercentage")
    val feePercentage: Float
)
