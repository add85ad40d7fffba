package app.account.details

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.usecases.ProfileAuthUseCase
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.mediators.getProfileInfo

/** The account details screen's state: the profile, null until it is loaded. */
data class AccountDetailsState(val profile: ProfileInfoData?) : BaseState()

/** Loads the profile shown by the account details screen (sent by the factory at creation). */
data object LoadAccountDetails : BaseEvent

/** The account details screen's view model (ScreenViewModelFactory kind 25): it shows the profile as the profile mediator gives it. */
class AccountDetailsViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ProfileAuthUseCase,
    initState: AccountDetailsState,
) : LogoutViewModel(dispatchers, interactor, initState) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is LoadAccountDetails -> interactor.internalProfileMediator.getProfileInfo().collectFlow { profile ->
                updateState { AccountDetailsState(profile) }
            }
        }
    }
}
