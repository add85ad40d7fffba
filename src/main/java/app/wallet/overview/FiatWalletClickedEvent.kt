package app.wallet.overview

import com.jalronex.domain.entities.data.wallet.FiatWalletId

/**
 * A fiat wallet row was clicked; the id is forwarded unchanged in StartFiatWallet.
 */
data class FiatWalletClickedEvent(
    val fiatWalletId: FiatWalletId,
) : WalletOverviewEvent
