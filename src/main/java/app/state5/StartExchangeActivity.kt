/*
 * Transactions action pairing an exchange type with the crypto currency it applies to.
 */
package app.state5

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

data class StartExchangeActivity(
        val exchangeType: ExchangeType,
        val currency: Currency.Crypto,
    ) : TransactionsAction
