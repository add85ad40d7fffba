/*
 * A wallet overview command carrying the uuid of one crypto wallet.
 */
package app.wallet.overview

internal data class StartCryptoWallet(
  val cryptoWalletUuid: String,
) : WalletOverviewCommand
