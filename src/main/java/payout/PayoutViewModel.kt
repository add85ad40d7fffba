package payout

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import coordinators.TransferCoordinator
import payoutdomain.PayoutInteractor

/** The payout screen's view model, on the sell flow's shared state. */
class PayoutViewModel(
    context: ComponentContext,
    dispatchers: AppDispatchers,
    interactor: PayoutInteractor,
    val coordinator: TransferCoordinator,
) : BaseViewModel(dispatchers, interactor, BaseState())
