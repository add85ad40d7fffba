package app.exchange2

/** The result screen's button that retries a verification that failed. */
object RetryKycEvent : ExchangeEvent
