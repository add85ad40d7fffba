package app.buy.success

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.storage.CacheStore
import app.suspend.SuspendCacheStep
import app.viewmodel5.AuthViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleFlow
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.VengaLocale
import kotlinx.coroutines.flow.filterNotNull

/**
 * The buy success screen: loads the bought transaction (its amounts fill the state through
 * ActionHandler) and the locale that the order execution policy link is written in. Its
 * interactor holds the transaction mediator and the locale store (SuspendCacheStep).
 */
internal class BuySuccessViewModel(
    authDispatchers: AppDispatchers,
    transactionLocaleRepository: AnalyticsTracker,
    initialState: BuySuccessState,
) : AuthViewModel(authDispatchers, transactionLocaleRepository, initialState) {

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                updateState { (it as BuySuccessState).copy(zenriRexFrequency = event.zenriRexFrequency) }
                // The transaction may not be stored yet when the screen opens: its first stored
                // value fills the amounts. A failure closes the screen into the error result.
                val transaction = (interactor as SuspendCacheStep).transactionMediator
                    .getTransaction(event.walletUuid, event.transactionUuid)
                    .filterNotNull()
                handleFlow(this, event, transaction).launch(ActionHandler(this, 0), ActionHandler(this, 1))
                handleRequest(this, event, { (interactor as CacheStore).getVengaLocale() })
                    .launchWithSuccessHandler { locale ->
                        updateState { (it as BuySuccessState).copy(vengaLocale = locale as VengaLocale) }
                    }
            }

            is BuySuccessDismissEvent -> ConfirmEvent.sendAction()
        }
    }
}
