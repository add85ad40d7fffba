/*
 * Flow event that carries the two currencies for starting a trade.
 */
package app.kyc2

import com.jalronex.domain.entities.data.currency.Currency

data class StartTrading(
    val currencyFrom: Currency,
    val currencyTo: Currency
) : FlowEvent
