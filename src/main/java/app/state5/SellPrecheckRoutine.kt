/*
 * Decides where a sell request goes, stopping at the first matching check. It stops if
 * checkEddPending returns true. Non-EU residents and non-EU IPs get the external link, and
 * unverified KYC goes to verification. Otherwise an empty balance leads to the no-balance screen,
 * and a positive one starts selling against EUR.
 */
package app.state5

import app.account.AcquisitionFlowInteractor
import app.ui.shell.CryptoScenario
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SellPrecheckRoutine(private val viewModel: WalletDetailsViewModel) {
    suspend operator fun invoke() {
        if (viewModel.checkEddPending()) return
        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        val accessInfo = interactor.fiatWalletMediator.checkFiatOperationsAccess()
        // Any other restriction reason, or an unrestricted result, falls through to the balance
        // check.
        if (
            (accessInfo as? FiatAccessData.Restricted)?.reason == FiatAccessData.Reason.NON_EU_RESIDENT ||
            (accessInfo as? FiatAccessData.Restricted)?.reason == FiatAccessData.Reason.IP_NOT_EU
        ) {
            viewModel.navigate(OpenExternalLink)
            return
        }
        if ((accessInfo as? FiatAccessData.Restricted)?.reason == FiatAccessData.Reason.KYC_NOT_VERIFIED) {
            viewModel.navigate(StartGetVerified(CryptoScenario.SELL_CRYPTO))
            return
        }
        with(viewModel.requireWallet()) {
            // A zero or negative balance counts as empty; the deposit option is hidden when
            // isElbeTra is set.
            if (this.balance <= 0) {
                viewModel.navigate(StartNoBalanceAvailable(this.currency.systemCode, isDepositVisible = !this.currency.isElbeTra))
                return
            }
            viewModel.navigate(
                StartSellFlow(
                    this.currency,
                    interactor.currencyMediator.getCurrency(CurrencyCode(FiatCurrencyCode.EUR.systemCode)).filterNotNull().first()
                )
            )
        }
    }
}
