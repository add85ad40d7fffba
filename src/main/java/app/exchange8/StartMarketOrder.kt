/*
 * GetVerifiedEvent carrying a from and to Currency plus the OrderType to use.
 */
package app.exchange8

import app.exchange.order.OrderType
import com.jalronex.domain.entities.data.currency.Currency

data class StartMarketOrder(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val orderType: OrderType,
) : GetVerifiedEvent
