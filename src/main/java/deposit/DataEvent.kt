/*
 * Sent from onViewCreated with the argument wallet; QR size defaults to 120.
 */
package deposit

import com.jalronex.domain.entities.data.wallet.WalletData

data class DataEvent(val walletData: WalletData, val qrImageSize: Int = 120) : ImageEvent
