/*
 * Gson maps exchange amount bounds: a minimum and maximum for the from side and for the to side,
 * all Doubles.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can go through Java serialization.
 */
data class ExchangeLimitResponse(
    @JsonFieldName("minAmountFrom") val minAmountFrom: Double,
    @JsonFieldName("maxAmountFrom") val maxAmountFrom: Double,

    @JsonFieldName("minAmountTo") val minAmountTo: Double,
    @JsonFieldName("maxAmountTo") val maxAmountTo: Double,

    ) : Serializable
