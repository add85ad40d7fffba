/*
 * Holds the limit data, fee percentage and from and to currencies of one exchange order.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.data.currency.Currency

data class ExchangeMarketOrderDataShort(
    val exchangeLimitData: ExchangeLimitData,
    val feePercent: Double,
    val currencyFrom: Currency,
    val currencyTo: Currency
)
