/*
 * Decides where buying crypto starts for the current wallet. It returns early if an EDD check is
 * pending. A non-EU restriction sends Action, and an unverified KYC restriction starts
 * verification from the buy-crypto entry point. Otherwise it either starts a fresh buy flow paired
 * with EUR or hands an awaiting-funds state to the coordinator.
 */
package app.state5

import app.account.AcquisitionFlowInteractor
import app.ui.shell.CryptoScenario as VerificationEntryPoint
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

private class LoadBuyCryptoStateCoroutine(
    private val viewModel: WalletDetailsViewModel,
) {
    suspend fun run() {
        val interactor = viewModel.interactor
        if (viewModel.checkEddPending()) return
        // Only a Restricted result is kept, and any other result becomes null and falls through to
        // the buy paths.
        val nonEu = (interactor as AcquisitionFlowInteractor).fiatAccessRepository.checkFiatOperationsAccess() as? FiatAccessData.Restricted
        if (nonEu != null && (nonEu.reason == FiatAccessData.Reason.NON_EU_RESIDENT || nonEu.reason == FiatAccessData.Reason.IP_NOT_EU)) {
            viewModel.sendAction(Action)
        } else {
            // Here nonEu is null or Restricted for some other reason, and only KYC_NOT_VERIFIED
            // goes to verification.
            val kycRestricted = nonEu as? FiatAccessData.Restricted
            if (kycRestricted?.reason == FiatAccessData.Reason.KYC_NOT_VERIFIED) {
                viewModel.sendAction(StartGetVerified(VerificationEntryPoint.BUY_CRYPTO))
            } else {
                // A null result means no purchase is awaiting funds, so a new flow starts instead
                // of resuming one.
                val awaitingState = interactor.getBuyCryptoAwaitingFunds()
                if (awaitingState == null) {
                    val param: CurrencyCode =
                        CurrencyCode(FiatCurrencyCode.EUR.systemCode)
                    // firstOrNull suspends until the flow yields a non-null currency, and if the
                    // flow ends without one, the !! throws.
                    val eurCurrency: Currency =
                        interactor.currencyMediator.getCurrency(param)
                            .filterNotNull().firstOrNull()!!
                    viewModel.sendAction(
                        StartBuyFlow(
                            viewModel.requireWallet().currency,
                            eurCurrency,
                        )
                    )
                } else {
                    val sharedState: BuyCryptoSharedState? = interactor.challengeMediator.buildBuyCryptoSharedState(awaitingState)
                    // BaseResultScope is sent whether or not a shared state could be built from
                    // the awaiting state.
                    if (sharedState != null) {
                        viewModel.coordinator.handle(sharedState)
                    }
                    viewModel.sendAction(BaseResultScope)
                }
            }
        }
    }
}
