package app.buycrypto

/** Opens the list of crypto to buy. */
object ShowCryptoChooser : FeatureEvent
