package app.events

/**
 * The result screen after a transaction failed.
 */
data object TransactionFailed : ResultMode
