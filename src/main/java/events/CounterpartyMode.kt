package events

import app.events.ResultMode

/**
 * The result screen's mode after a counterparty was picked for a transaction
 * (TransactionCounterpartyActivity).
 */
enum class CounterpartyMode : ResultMode {
    DEFAULT,
}
