/*
 * Hosts the password-entry screen. render collects PasswordEnterState from the view model and
 * passes it to PasswordEnterScreen, turning typing and Continue taps into events sent with
 * sendEvent. PasswordResult effects arrive in handleScreenAction, which passes the password to the
 * ContinueListener. The scenario argument picks the analytics screen and the subtitle. onAttach
 * must set listener, and onViewCreated must set scenario, before anything reads them.
 */
package app.events11

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.R
import app.binding.StepFactory
import app.viewmodel2.ViewModelLazyOf as TaggedHolder
import app.viewmodel2.OwnerProducer as ViewOwnerProvider
import app.analytics.ScreenInfo
import app.support.stringResource
import app.support2.PasswordEnterScreen
import app.support2.toTitleCase
import app.ui.navigation2.StateFragment
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel5.BaseViewModel
import kotlin.LazyThreadSafetyMode

class PasswordEnterFragment : StateFragment<PasswordEnterState, PasswordResult>() {

    /**
     * Built without locking, so it must be used from a single thread. Both store providers below
     * share it, so the owner is resolved at most once.
     */
    private val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ViewOwnerProvider(4, this))
    private val viewModel: ProviderSelectViewModel by TaggedHolder(
        ProviderSelectViewModel::class,
        ViewModelStoreProvider(lazyOwner, 0),
        StepFactory(4),
        ViewModelStoreProvider(lazyOwner, 1)
    )

    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scenario: PasswordScenario
    /**
     * Set in onAttach. PasswordEnterClickHandler's CANCEL action also calls it.
     */
    lateinit var listener: ContinueListener

    /**
     * There is no else branch, so every scenario must be listed. ALREADY_HAS_ACCOUNT and
     * AUTH_FORGOT_PASSCODE share FORGOT_PASSCODE_PASSWORD.
     */
    override fun getScreenInfo(): ScreenInfo = when(scenario) {
            PasswordScenario.NEW_ACCOUNT -> ScreenInfo.ENTER_PASSWORD
            PasswordScenario.ALREADY_HAS_ACCOUNT -> ScreenInfo.FORGOT_PASSCODE_PASSWORD
            PasswordScenario.CREATE_NEW -> ScreenInfo.CHANGE_PASSWORD
            PasswordScenario.CONFIRM_CLOSE -> ScreenInfo.CLOSE_ACCOUNT_PASSWORD
            PasswordScenario.AUTH_FORGOT_PASSCODE -> ScreenInfo.FORGOT_PASSCODE_PASSWORD
            PasswordScenario.DEFAULT -> ScreenInfo.ENTER_PASSWORD
        }

    override val eventViewModel: BaseViewModel
        get() = viewModel

    override fun handleScreenAction(effect: PasswordResult) {
        // When closing the account, clear the entered password before passing it on.
        if (scenario == PasswordScenario.CONFIRM_CLOSE) {
            sendEvent(PasswordChangedEvent(""))
        }
        // The password passed on comes from the effect, not the state, so the clearing event above
        // leaves it unchanged.
        listener.showError(effect.password)
    }

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState()
        // Keyless remember computes this once per composition. CONFIRM_CLOSE reuses the title's
        // string, and every other scenario gets common_password.
        val titleId = remember {
            when(scenario) {
                PasswordScenario.CONFIRM_CLOSE -> R.string.password_enter_title
                else -> R.string.common_password
            }
        }
        // Callbacks are remembered with the fragment as key, so recomposition keeps the same
        // lambda instances. The error text shows only while hasError is true.
        PasswordEnterScreen(
            password = state.value.password,
            onPasswordChanged = remember(this) {
                {
                    sendEvent(PasswordChangedEvent(it))
                }
            },
            title = stringResource(R.string.password_enter_title),
            subtitle = stringResource(titleId).toTitleCase(),
            null,
            error = if (state.value.hasError) stringResource(R.string.password_enter_error_incorrect) else null,
            continueEnabled = state.value.isContinueButtonEnabled,
            onContinueClicked = remember(this) {
                {
                    sendEvent(ContinueButtonEvent.ContinueClickedEvent)
                }
            },
            onCancelClicked = remember(this) {
                {
                    listener.onContinueClicked()
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements ContinueListener takes precedence; otherwise the hard
        // cast on the activity throws ClassCastException.
        listener = (parentFragment as? ContinueListener) ?: (requireActivity() as ContinueListener)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "scenario" argument is missing, this throws.
        scenario = requireArguments().getSerializable("scenario") as PasswordScenario
    }
}
