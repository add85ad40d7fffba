package app.account.settings

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.usecases.ProfileAuthUseCase
import app.viewmodel5.LogoutViewModel

/** The account settings screen's state: one shared value, the screen's rows are fixed. */
data object AccountSettingsState : BaseState()

/** The account settings screen's view model (ScreenViewModelFactory kind 28) over the profile's use case. */
class AccountSettingsViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ProfileAuthUseCase,
    initState: AccountSettingsState,
) : LogoutViewModel(dispatchers, interactor, initState)
