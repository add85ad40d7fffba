package app.buycrypto2

/** The buy screen's button that opens the choice of crypto. */
object ShowCryptoSelectionEvent : DialogEvent
