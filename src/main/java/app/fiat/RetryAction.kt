package app.fiat

/**
 * Asks the fiat wallet screen to load its data again after an error.
 */
object RetryAction : FiatWalletEvent
