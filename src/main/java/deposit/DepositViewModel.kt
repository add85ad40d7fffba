package deposit

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import depositdomain.DepositInteractor

/** The fiat deposit screen's view model. */
class DepositViewModel(
    dispatchers: AppDispatchers,
    interactor: DepositInteractor,
    state: DepositState,
) : BaseViewModel(dispatchers, interactor, state)
