package app.exchange2

/** The result screen's button that starts the verification a trade needs. */
object StartKycEvent : ExchangeEvent
