package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Min and max bounds for both the From and To amounts; Java-serializable.
 */
data class ExchangeLimitResponse(
    @SerializedName("minAmountFrom") val minAmountFrom: Double,
    @SerializedName("maxAmountFrom") val maxAmountFrom: Double,

    @SerializedName("minAmountTo") val minAmountTo: Double,
    @SerializedName("maxAmountTo") val maxAmountTo: Double,

    ) : Serializable
