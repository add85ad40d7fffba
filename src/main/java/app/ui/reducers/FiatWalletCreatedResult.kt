package app.ui.reducers

/**
 * Navigation result carrying the UUID of the newly created wallet.
 */
data class FiatWalletCreatedResult(val fiatWalletUuid: String) : CreateWalletResult
