/*
 * Describes one exchange quote as Gson decodes it from JSON: the source and target currency,
 * network and amount, when the quote was made and when it expires, the provider and optional
 * sub-provider, and any payment methods offered.
 */
package com.jalronex.domain.entities.network.exchange

import app.datetime.DateTime
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeProviderLabel
import com.jalronex.domain.enums.exchange.ExchangeType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson binds fields by their serialized keys, so JSON "id" fills uuid, "exchangeType" fills
 * exchangeAmountType and "type" fills type. Only subProviderCode, rate and paymentMethods are
 * declared nullable, yet Gson can still leave any field null when its key is missing.
 */
data class ExchangeQuoteResponse(
    @SerializedName("id") val uuid: String,
    @SerializedName("sourceCurrency") val sourceCurrency: String,
    @SerializedName("sourceNetwork") val sourceNetwork: String,
    @SerializedName("amountFrom") val amountFrom: Double,
    @SerializedName("targetCurrency") val targetCurrency: String,
    @SerializedName("targetNetwork") val targetNetwork: String,
    @SerializedName("amountTo") val amountTo: Double,
    @SerializedName("timestamp") val timestamp: DateTime,
    @SerializedName("expiredAt") val expiredAt: DateTime,
    @SerializedName("providerCode") val providerCode: ExchangeProviderCode,
    @SerializedName("subProviderCode") val subProviderCode: ExchangeProviderCode?,
    @SerializedName("exchangeType") val exchangeAmountType: ExchangeAmountType,
    @SerializedName("averageTransactionTime") val averageTransactionTime: Int,
    @SerializedName("type") val type: ExchangeType,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("labels") val labels: List<ExchangeProviderLabel>,
    @SerializedName("paymentMethods") val paymentMethods: List<ExchangePaymentData>?
) : Serializable
