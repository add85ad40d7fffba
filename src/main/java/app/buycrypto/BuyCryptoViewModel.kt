/*
 * Decides where the buy-crypto entry leads. On LoadBuyCryptoStateEvent it first checks fiat
 * access: a restriction for non-EU residence or a non-EU IP emits ShowResult and stops there.
 * Otherwise it takes the first buy-crypto acquisition flow in GET_STARTED or WAIT_FOR_FUNDS and
 * stores shared state built from it. It then emits ShowWaitingDeposit when waiting for funds and
 * ShowCryptoChooser otherwise. On CryptoCurrencyChosenEvent it pairs euro with the chosen crypto
 * in StartBuyCrypto.
 */
package app.buycrypto

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.interactor.WalletInteractor
import app.sharedstate.BuyCryptoStateHolder as BuyCryptoSharedStateCoordinator
import com.jalronex.domain.mediators.getEuro
import app.viewmodel5.LogoutViewModel
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.profile.FiatAccessData
import kotlinx.coroutines.flow.firstOrNull

public class BuyCryptoViewModel(
    dispatchers: AppDispatchers,
    override val interactor: WalletInteractor,
    private val sharedStateCoordinator: BuyCryptoSharedStateCoordinator,
) : LogoutViewModel(dispatchers, interactor, initState = BuyCryptoState) {

    override fun onEvent(event: BaseEvent) {
        if (event is LoadBuyCryptoStateEvent) {
            launchCoroutine(event) {
                val interactor_ = interactor as WalletInteractor
                val access = interactor_.fiatWalletMediator.checkFiatOperationsAccess()
                // Other restriction reasons, or no restriction at all, fall through to the flow
                // lookup.
                if (access is FiatAccessData.Restricted &&
                    (access.reason == FiatAccessData.Reason.NON_EU_RESIDENT || access.reason == FiatAccessData.Reason.IP_NOT_EU)
                ) {
                    emitUiEvent(uiEvent = ShowResult)
                    return@launchCoroutine Unit
                }
                val flows = interactor_.challengeMediator.getUserAcquisitionFlows()
                var flow: UserAcquisitionFlow.BuyCryto? = null
                // Only the first match counts: with two BuyCryto flows, the first GET_STARTED and
                // the second WAIT_FOR_FUNDS, the first wins and the chooser is shown.
                for (element in flows) {
                    if (element is UserAcquisitionFlow.BuyCryto) {
                        val status = element.status
                        if (status == UserAcquisitionFlow.Status.GET_STARTED || status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS) {
                            flow = element
                            break
                        }
                    }
                }
                if (flow != null) {
                    val sharedState = interactor_.challengeMediator.buildBuyCryptoSharedState(flow)
                    // A null shared state leaves the coordinator untouched, but the status check
                    // below still uses the flow.
                    if (sharedState != null) {
                        sharedStateCoordinator.set(sharedState)
                    }
                }
                // A null flow (no matching element) also leads to the chooser.
                if (flow?.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS) {
                    emitUiEvent(uiEvent = ShowWaitingDeposit)
                } else {
                    emitUiEvent(uiEvent = ShowCryptoChooser)
                }
            }.start()
            return
        }
        if (event is CryptoCurrencyChosenEvent) {
            launchCoroutine(event) {
                // Only the first euro value emitted is used; if none is emitted, the exception
                // ends the coroutine before StartBuyCrypto is emitted.
                val euro = interactor.currencyMediator.getEuro().firstOrNull()
                    ?: throw IllegalStateException("No euro")
                emitUiEvent(uiEvent = StartBuyCrypto(currencyFrom = euro, currencyTo = event.currency))
            }.start()
        }
    }
}
