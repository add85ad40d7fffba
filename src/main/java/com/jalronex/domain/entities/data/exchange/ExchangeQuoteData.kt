/*
 * Holds one exchange quote: the source and target currencies with optional networks and amounts,
 * rate, timing values, provider codes, labels and optional payment methods.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeProviderLabel
import com.jalronex.domain.enums.exchange.ExchangeType

import java.io.Serializable

/**
 * Java serialization of an instance needs every field's runtime type to be serializable, including
 * the provider codes, the enums and the list elements.
 */
data class ExchangeQuoteData(
    val uuid: String,
    val sourceCurrency: String,
    val sourceNetwork: String?,
    val amountFrom: Double,
    val targetCurrency: String,
    val targetNetwork: String?,
    val amountTo: Double,
    val timestamp: Long,
    val expiredAt: Long,
    val providerCode: ExchangeProviderCode,
    val subProviderCode: ExchangeProviderCode?,
    val exchangeAmountType: ExchangeAmountType,
    val averageTransactionTime: Int,
    val type: ExchangeType,
    val rate: Double,
    val labels: List<ExchangeProviderLabel>,
    val paymentMethods: List<ExchangePaymentData>?): Serializable
