/*
 * Bundles a market order's limits, fee percent and rate data, plus the currency and wallet for
 * each side.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData

data class ExchangeMarketOrderData(
    val exchangeLimitData: ExchangeLimitData,
    val feePercent: Double,
    val balanceFrom: Wallet,
    val balanceTo: Wallet,
    val exchangeRateData: ExchangeRateData,
    val currencyFrom: Currency,
    val currencyTo: Currency
) {

    /**
     * Pairs one side's balance with its currency.
     */
    data class Wallet(val balance: Double, val currency: Currency)
}
