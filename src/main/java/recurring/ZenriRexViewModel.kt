package recurring

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import coordinators.BuyCryptoCoordinator
import recurringdomain.ZenriRexInteractor
import tracking.Tracker

/** The recurring-buy screen's view model, on the buy flow's shared state. */
class ZenriRexViewModel(
    context: ComponentContext,
    dispatchers: AppDispatchers,
    interactor: ZenriRexInteractor,
    val coordinator: BuyCryptoCoordinator,
    val tracker: Tracker,
) : BaseViewModel(dispatchers, interactor, BaseState())
