package app.exchange10

/** The provider screen's button that places the exchange on the selected quote. */
object ExchangeSwapEvent : ExchangeEvent
