package app.buycrypto

/** Opens the result screen of the buy. */
object ShowResult : FeatureEvent
