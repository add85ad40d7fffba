package app.events

/** The result screen after an exchange went through: the operation succeeded. */
typealias ExchangeResultMode = OperationSucceeded
