package com.jalronex.domain.entities.network.exchange

import app.datetime.DateTime
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeProviderLabel
import com.jalronex.domain.enums.exchange.ExchangeType
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every property type, including DateTime,
 * ExchangeProviderCode and the list elements, must itself be serializable or writing an instance
 * fails. Callers must handle null for subProviderCode, rate and paymentMethods, while labels is
 * declared non-null.
 */
data class ExchangeQuoteResponse(
    @b_2("id") val uuid: String,
    @b_2("sourceCurrency") val sourceCurrency: String,
    @b_2("sourceNetwork") val sourceNetwork: String,
    @b_2("amountFrom") val amountFrom: Double,
    @b_2("targetCurrency") val targetCurrency: String,
    @b_2("targetNetwork") val targetNetwork: String,
    @b_2("amountTo") val amountTo: Double,
    @b_2("timestamp") val timestamp: DateTime,
    @b_2("expiredAt") val expiredAt: DateTime,
    @b_2("providerCode") val providerCode: ExchangeProviderCode,
    @b_2("subProviderCode") val subProviderCode: ExchangeProviderCode?,
    @b_2("exchangeType") val exchangeAmountType: ExchangeAmountType,
    @b_2("averageTransactionTime") val averageTransactionTime: Int,
    @b_2("type") val type: ExchangeType,
    @b_2("rate") val rate: Double?,
    @b_2("labels") val labels: List<ExchangeProviderLabel>,
    @b_2("paymentMethods") val paymentMethods: List<ExchangePaymentData>?
) : Serializable
