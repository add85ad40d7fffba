/*
 * Fee quote returned by the server, read by Gson through the aliased SerializedName keys.
 */
package com.jalronex.domain.entities.network.transfer

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * cryptoCurrencyCode is read from the currencyCode key. fee is a Double, unlike the BigDecimal
 * amount in NwTransferFeeBody.
 */
data class NwTransferFeeResponse (
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("expireAt")
    val expireAt: DateTime,
    @JsonFieldName("fee")
    val fee: Double,
    @JsonFieldName("currencyCode")
    val cryptoCurrencyCode: String
)
