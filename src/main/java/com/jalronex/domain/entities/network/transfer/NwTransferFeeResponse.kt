package com.jalronex.domain.entities.network.transfer

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * The JSON "currencyCode" maps to cryptoCurrencyCode, and fee is a Double.
 */
data class NwTransferFeeResponse (
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("expireAt")
    val expireAt: DateTime,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("currencyCode")
    val cryptoCurrencyCode: String
)
