package app.exchange2

/** The result screen's button that starts the extended (EDD) verification. */
object EddKycEvent : ExchangeEvent
