/*
 * Carries wallet data and an optional address as a BackEvent2 event.
 */
package app.send

import com.jalronex.domain.entities.data.wallet.WalletData

internal data class DataEvent(val walletData: WalletData, val address: String?) : BackEvent2
