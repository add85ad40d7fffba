/*
 * Transaction event carrying the exchange type the user chose.
 */
package app.state5

import com.jalronex.domain.enums.exchange.ExchangeType

data class ExchangeEvent(val exchangeType: ExchangeType) : TransactionEvent
