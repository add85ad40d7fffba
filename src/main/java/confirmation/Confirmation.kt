package confirmation

import com.jalronex.domain.entities.data.wallet.WalletData
import network.confirm.Config

/** The network confirmation sheet ("config": its texts and wallet, "request_code": the code it reports). */
typealias ConfirmationSheet = network.confirm.NetworkConfirmBottomSheet

/**
 * The network confirmation sheet's texts in the deposit flow's form, field for field: the title
 * heads the description, the additional message and the message are the two check boxes' texts.
 */
fun ConfirmationConfig(walletData: WalletData, title: String, additionalMessage: String, message: String): Config =
    Config(walletData, title, additionalMessage, message)

/**
 * The host of the network confirmation sheet: its Continue confirms [walletData] for [requestCode];
 * [fromPost] carries the sheet's "don't show again" choice.
 */
interface ConfirmationListener : network.confirm.OnActionListener {
    fun onConfirmed(requestCode: Int, walletData: WalletData, fromPost: Boolean)

    override fun onWalletSelected(requestCode: Int, walletData: WalletData, dontShowAgain: Boolean) =
        onConfirmed(requestCode, walletData, dontShowAgain)
}
