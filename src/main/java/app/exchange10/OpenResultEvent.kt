package app.exchange10

/** Opens the result check once the exchange was placed. */
object OpenResultEvent : ExchangeScreenEvents
