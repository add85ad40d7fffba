package form

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import formdomain.FormInteractor

/** The payout form screen's view model. */
class FormViewModel(
    dispatchers: AppDispatchers,
    interactor: FormInteractor,
    state: FormState,
) : BaseViewModel(dispatchers, interactor, state)
