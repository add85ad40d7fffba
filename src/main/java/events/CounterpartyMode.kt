package events

import app.events.InfoSubmitted
import app.events.ResultMode

/**
 * The result screen's mode after a counterparty was picked for a transaction
 * (TransactionCounterpartyActivity): the information was submitted.
 */
object CounterpartyMode {
    val DEFAULT: ResultMode = InfoSubmitted
}
