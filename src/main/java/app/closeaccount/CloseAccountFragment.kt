package app.closeaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.authgate.ViewModelFactory
import app.support.CloseAccountEntry
import app.support2.PasswordEnterScreen
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.main.settings.SettingsActivity
import effects.UiEvent
import settings.close.CloseAccountConfirmedEvent
import settings.close.CloseAccountEvent
import settings.close.CloseAccountViewModel
import settings.close.CloseState

/**
 * The close-account screen (SettingsActivity's CloseAccount): the consequences and the confirmation
 * checkbox, then the password with which the view model deactivates the account. "skip_confirm"
 * (from the forgot-password flow, where the password was just reset) leaves the password step out.
 */
class CloseAccountFragment : StateFragment<CloseState, UiEvent>() {

    private val viewModel: CloseAccountViewModel by viewModels { ViewModelFactory(23) }

    override val eventViewModel: BaseViewModel get() = viewModel

    /** Whether the password step shows in place of the consequences. */
    private var isPasswordStep by mutableStateOf(false)

    private var password by mutableStateOf("")

    override fun handleScreenAction(effect: UiEvent) = Unit

    @Composable
    override fun render() {
        if (!isPasswordStep) {
            CloseAccountEntry(onEvent = ::onCloseAccountEvent)
        } else {
            PasswordEnterScreen(
                value = password,
                onValueChange = { password = it },
                title = stringResource(R.string.password_enter_title),
                inputTitle = stringResource(R.string.common_password),
                err = null,
                nextButtonEnabled = password.isNotEmpty(),
                onContinueClick = { sendEvent(CloseAccountConfirmedEvent(password)) },
                // A forgotten password is recovered through the settings' support sheet.
                onForgotClick = { (activity as? SettingsActivity)?.showForgotPassword() },
            )
        }
    }

    private fun onCloseAccountEvent(event: CloseAccountEvent) {
        when (event) {
            CloseAccountEvent.OnCloseAccount ->
                if (requireArguments().getBoolean("skip_confirm")) {
                    sendEvent(CloseAccountConfirmedEvent(""))
                } else {
                    isPasswordStep = true
                }
        }
    }
}
