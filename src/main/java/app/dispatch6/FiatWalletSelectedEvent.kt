/*
 * Event that selects a fiat wallet, which may be a real wallet or a placeholder.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class FiatWalletSelectedEvent(val fiatWalletId: FiatWalletId) : WalletPickerEvent
