/*
 * Event for a confirmed network; CreateWalletRoutine reads its wallet and its show, copy and QR
 * flags.
 */
package app.state5

import com.jalronex.domain.entities.data.wallet.WalletData

data class NetworkConfirmedEvent(
    val walletData: WalletData,
    val isShowAddress: Boolean,
    val isCopyAddress: Boolean,
    val isQrCode: Boolean,
    val isDontShowAgain: Boolean
) : TransactionEvent
