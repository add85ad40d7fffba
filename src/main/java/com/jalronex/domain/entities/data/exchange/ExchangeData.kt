/*
 * Models an exchange request as either a swap, with a nullable url and quote data, or a buy/sell
 * order; each variant sets resultCurrency.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeAmountType

import java.io.Serializable

sealed class ExchangeData(val resultCurrency: Currency) : Serializable {

    class Swap(
        val url: String?,
        val quoteData: ExchangeQuoteData,
        currencyTo: Currency
    ) : ExchangeData(currencyTo)

    /**
     * resultCurrency is currencyTo when isBuy is true, otherwise currencyFrom.
     */
    class BuySell(
        val isBuy: Boolean,
        val amount: Double,
        val currencyFrom: Currency,
        val currencyTo: Currency,
        val exchangeAmountType: ExchangeAmountType,
        val exchangePaymentType: ExchangePaymentData.Type?
    ) : ExchangeData(if (isBuy) currencyTo else currencyFrom)
}
