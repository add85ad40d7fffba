package intro

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import introdomain.IntroInteractor

/** The intro screen's view model. */
class IntroViewModel(
    dispatchers: AppDispatchers,
    interactor: IntroInteractor,
    state: BaseState,
) : BaseViewModel(dispatchers, interactor, state)
