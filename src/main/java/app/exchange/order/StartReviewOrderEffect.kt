/*
 * Effect that starts order review, carrying both currencies, fee percentage, both amounts and a
 * swap flag.
 */
package app.exchange.order

import com.jalronex.domain.entities.data.currency.Currency

data class StartReviewOrderEffect(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val feePercent: String,
    val amountFrom: String,
    val amountTo: String,
    val isSwap: Boolean
) : ExchangeMarketOrderEffect
