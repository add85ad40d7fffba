/*
 * Finds the first buy-crypto acquisition flow still in GET_STARTED or WAIT_FOR_FUNDS and stores it
 * on the view model as buyCryptoFlow. It then sets the dashboard banner from that flow.
 */
package app.kyc2

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import app.currency.ui.getLeftCoinIcon

class LoadBuyCryptoStateAction(
    private val interactor: DashboardViewModel
) {
    suspend operator fun invoke() {
        interactor.buyCryptoFlow = interactor.interactor.challengeMediator.getUserAcquisitionFlows()
            .filterIsInstance<UserAcquisitionFlow.BuyCryto>()
            .firstOrNull { it.status == UserAcquisitionFlow.Status.GET_STARTED || it.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS}
        val state = when {
            // Dismissal is checked first, so a dismissed flow shows no banner whatever its status.
            // If no flow matches, the banner is also null.
            interactor.buyCryptoFlow?.dismissedAt != null -> null
            interactor.buyCryptoFlow?.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS -> ActivateAccountGetViaFiat
            interactor.buyCryptoFlow?.status == UserAcquisitionFlow.Status.GET_STARTED -> {
                val eurBtc: Pair<Currency, Currency> = interactor.interactor.findEurBtcPair()
                AccountGetCrypto(eurBtc.second.getLeftCoinIcon())
            }
            else -> null
        }
        // The cast assumes the current state is a DashboardState.
        interactor.updateState { current -> (current as DashboardState).copy(dashboardBanner = state) }
    }
}
