package app.wallet

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.wallet.WalletData

/** Amounts of a crypto wallet in its own currency, with the currency's code (e.g. "0.5 BTC"). */
object WalletFormatter {

    /** The wallet's balance. */
    fun formatWalletBalance(walletData: WalletData): String = formatWalletAmount(walletData, walletData.balance)

    /** An amount (a limit, a fee) in the wallet's currency. */
    fun formatWalletAmount(walletData: WalletData, amount: Double): String =
        CurrencyFormatter.formatCryptoWithCode(walletData.currency, amount, true)
}
