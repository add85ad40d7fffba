/*
 * Navigation command, passed to navigate, carrying the fiat wallet id to open.
 */
package app.wallet.overview

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartFiatWallet(
    val fiatWalletId: FiatWalletId,
) : WalletOverviewCommand
