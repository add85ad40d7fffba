package network.confirm

import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * The host of the network confirmation sheet: told which wallet was confirmed for which request,
 * and whether the sheet should be shown again.
 */
interface OnActionListener {
    fun onWalletSelected(requestCode: Int, walletData: WalletData, dontShowAgain: Boolean)
}
