package confirm

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import confirmdomain.ConfirmInteractor
import coordinators.BuyCryptoCoordinator

/** The buy confirmation screen's view model, on the buy flow's shared state. */
class ConfirmViewModel(
    context: ComponentContext,
    dispatchers: AppDispatchers,
    interactor: ConfirmInteractor,
    val coordinator: BuyCryptoCoordinator,
) : BaseViewModel(dispatchers, interactor, BaseState())
