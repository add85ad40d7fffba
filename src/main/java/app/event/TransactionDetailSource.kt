package app.event

/** The on-hold transaction screen's initial state, one shared value: no currency, amount or rows yet. */
val TransactionDetailSource: TxOnHoldState = TxOnHoldState(null, "", "", emptyList())
