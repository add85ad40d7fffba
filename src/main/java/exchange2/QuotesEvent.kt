/*
 * Exchange event requesting quotes for an amount from a source to a target currency, with the
 * amount's ExchangeAmountType.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeAmountType

data class QuotesEvent(
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val amount: Double,
    val exchangeAmountType: ExchangeAmountType
) : ExchangeUiEvent
