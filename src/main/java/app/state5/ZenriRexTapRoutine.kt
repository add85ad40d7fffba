/*
 * Logs the entry tap to Firebase analytics and calls getLorlaTia with the current user id. If that
 * call succeeds, it navigates to the ZenriRex screen for the wallet currency.
 */
package app.state5

import app.account.AcquisitionFlowInteractor
import com.jalronex.application.R
import com.jalronex.domain.enums.analytics.AnalyticType
import effects.MessageEffect

class ZenriRexTapRoutine(private val viewModel: WalletDetailsViewModel) {
    suspend operator fun invoke() {
        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        interactor.analyticsManager.logEvent("recurring_buy_wallet_entry_tap", null, AnalyticType.FIREBASE)
        // Any exception here shows the cannot-connect message and returns without navigating; the
        // call's result is discarded.
        runCatching {
            val repository = interactor.zenriRexRepository
            repository.zenriRexApi.getLorlaTia(repository.profileRepository.getUserId())
        }.onFailure {
            viewModel.emitEffect(MessageEffect(R.string.cannot_connect_server))
            return
        }
        viewModel.navigate(OpenZenriRexEffect(viewModel.requireWallet().currency))
    }
}
