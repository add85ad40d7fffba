/*
 * Event with a crypto wallet id, answered by navigating to StartCryptoWallet.
 */
package app.wallet.overview

data class CryptoWalletClickedEvent(
    val cryptoWalletId: String,
) : WalletOverviewEvent
