/*
 * Stores a loaded result on WithdrawViewModel and then dispatches ShowConfirmEvent. Tag 0 treats
 * the result as wallet data; any other tag treats it as IBAN data that may be null.
 */
package app.withdraw

import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

class WalletUpdateCallback(
    private val viewModel: WithdrawViewModel,
    private val tag: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                viewModel.walletData = p1 as FiatWalletData
                viewModel.dispatchEvent(ShowConfirmEvent)
            }
            else -> {
                viewModel.ibanData = p1 as FiatWithdrawIbanData?
                viewModel.dispatchEvent(ShowConfirmEvent)
            }
        }
    }
}
