package summary

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import coordinators.BuyCryptoCoordinator
import summarydomain.SummaryInteractor

/** The recurring-buy summary screen's view model, on the buy flow's shared state. */
class SummaryViewModel(
    context: ComponentContext,
    dispatchers: AppDispatchers,
    interactor: SummaryInteractor,
    val coordinator: BuyCryptoCoordinator,
) : BaseViewModel(dispatchers, interactor, BaseState())
