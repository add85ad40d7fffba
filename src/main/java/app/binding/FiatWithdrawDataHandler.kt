/*
 * Applies a loaded value to the withdraw view model, with a fixed kind choosing its meaning. Kind
 * 0 stores the limits. Kind 1 stores the withdraw accounts and picks the preferred one. Any other
 * kind stores the fiat wallet and refreshes the state. Each branch casts the untyped value, so
 * passing the wrong type for the kind throws a ClassCastException.
 */
package app.binding

import app.settings.language.lambda.SettingsLanguageLambda
import app.wallet.IbanSelector
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData

class FiatWithdrawDataHandler(private val viewModel: FiatWithdrawViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val limits = value as FiatWithdrawLimitsData
                viewModel.withdrawLimits = limits
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val withdrawIbans = value as List<FiatWithdrawIbanData>

                // The map is cleared before refilling so that accounts missing from the new list
                // do not remain. If two accounts share a uuid, the later one wins.
                viewModel.ibanById.clear()
                withdrawIbans.forEach {
                    viewModel.ibanById[it.uuid] = it
                }

                val selectedIban = IbanSelector.selectPreferredIban(withdrawIbans = withdrawIbans)

                viewModel.selectedIban.value = selectedIban
            }
            else -> {
                val fiatWallet = value as FiatWalletData
                viewModel.fiatWallet = fiatWallet
                val currency = fiatWallet.currency
                // Limits are requested only while none are stored, and a fee for a zero amount is
                // published in the meantime. Once limits exist, a new wallet only updates the
                // state.
                if (viewModel.withdrawLimits == null) {
                    // load limits data
                    viewModel.dispatchEvent(LoadLimitsEvent(currencyCode = currency.code))
                    viewModel.publishFee(amount = 0.0)
                }
                viewModel.updateState(SettingsLanguageLambda(7, currency, fiatWallet))
            }
        }
    }
}
