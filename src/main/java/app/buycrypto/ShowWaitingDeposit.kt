package app.buycrypto

/** Opens the screen that waits for the deposit which pays for the buy. */
object ShowWaitingDeposit : FeatureEvent
