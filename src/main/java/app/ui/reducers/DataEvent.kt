/*
 * Event that starts the deposit info screen for one wallet id.
 */
package app.ui.reducers

import app.welrazo.WalletEvent

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class DataEvent(val fiatWalletId: FiatWalletId) : WalletEvent
