package app.buycrypto2

/** The buy screen's deposit button: the euro wallet is looked up to pay into. */
object LoadEuroWalletIdEvent : DialogEvent
