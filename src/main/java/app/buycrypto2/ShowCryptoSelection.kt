package app.buycrypto2

/** Opens the choice of crypto to buy. */
object ShowCryptoSelection : DialogAction
