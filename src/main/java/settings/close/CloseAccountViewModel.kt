package settings.close

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.usecases.ProfileAuthUseCase
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent

/** The close-account screen's state: whether the closing request runs. */
data class CloseState(val isLoading: Boolean) : BaseState()

/** The user confirmed the closing with [password]: the account is deactivated with it. */
data class CloseAccountConfirmedEvent(val password: String) : BaseEvent

/**
 * The close-account screen's view model (authgate ViewModelFactory 23): it deactivates the account
 * with the confirmed password, remembers that the account was closed (the welcome screen tells the
 * user), and then ends the session as a forced logout does.
 */
class CloseAccountViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ProfileAuthUseCase,
    initState: CloseState,
) : LogoutViewModel(dispatchers, interactor, initState) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is CloseAccountConfirmedEvent -> {
                updateState { CloseState(isLoading = true) }
                launchCoroutine(event) {
                    interactor.authRepository.deactivateAccount(event.password)
                    interactor.authRepository.setIsShowAccountClosed(true)
                }.launchWithErrorHandler(
                    { _: Any? -> dispatchEvent(GeneralEvent.ForcedLogoutEvent) },
                    { _: Throwable -> updateState { CloseState(isLoading = false) } },
                )
            }
        }
    }
}
