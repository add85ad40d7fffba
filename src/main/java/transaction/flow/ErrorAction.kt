package transaction.flow

/** The transaction could not be loaded: the screen shows the error. */
object ErrorAction : WalletEventSource
