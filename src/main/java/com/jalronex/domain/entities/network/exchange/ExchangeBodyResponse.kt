package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.google.gson.annotations.SerializedName

/**
 * JSON key "quoteId" fills quoteUuid; methodType is the only nullable field.
 */
data class ExchangeBodyResponse(
    @SerializedName("uuid")          val uuid: String,
    @SerializedName("quoteId")       val quoteUuid: String,
    @SerializedName("profileUuid")   val profileUuid: String,
    @SerializedName("methodType")    val methodType: ExchangePaymentData.Type?
)
