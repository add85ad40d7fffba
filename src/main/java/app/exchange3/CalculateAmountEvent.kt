/*
 * Carries the inputs for computing an exchange amount: the currency pair, which amount the value
 * refers to, the value itself and a refresh flag.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeAmountType

data class CalculateAmountEvent(
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val exchangeAmountType: ExchangeAmountType,
    val amount: Double,
    val refreshing: Boolean,
) : ExchangeEvent
