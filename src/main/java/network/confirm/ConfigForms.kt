package network.confirm

import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * The wallet card's form of the sheet's [Config], by its own argument names, in the sheet's order
 * (as confirmation.ConfirmationConfig passes them): the text under the title, the first box's
 * text, the second box's text.
 */
@Suppress("FunctionName")
fun Config2(walletData: WalletData, title: String, agreementText: String, confirmationText: String): Config =
    Config(walletData, title, agreementText, confirmationText)
