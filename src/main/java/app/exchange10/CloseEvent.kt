package app.exchange10

/**
 * Closes the provider screen without a result (the host activity finishes with result code 2).
 */
data object CloseEvent : ExchangeScreenEvents
