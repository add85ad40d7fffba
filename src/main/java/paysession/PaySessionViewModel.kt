package paysession

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import coordinators.BuyCryptoCoordinator
import paysessiondomain.PaySessionInteractor
import tracking.Tracker

/** The pay-session screen's view model, on the buy flow's shared state. */
class PaySessionViewModel(
    context: ComponentContext,
    dispatchers: AppDispatchers,
    interactor: PaySessionInteractor,
    val tracker: Tracker,
    val coordinator: BuyCryptoCoordinator,
) : BaseViewModel(dispatchers, interactor, BaseState())
