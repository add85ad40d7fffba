/*
 * Gson maps an exchange response body into the exchange, quote and profile identifiers and an
 * optional method type. JSON "quoteId" lands in quoteUuid, the only field whose Kotlin name
 * differs from its key.
 */
package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ExchangeBodyResponse(
    @JsonFieldName("uuid")          val uuid: String,
    @JsonFieldName("quoteId")       val quoteUuid: String,
    @JsonFieldName("profileUuid")   val profileUuid: String,
    @JsonFieldName("methodType")    val methodType: ExchangePaymentData.Type?
)
