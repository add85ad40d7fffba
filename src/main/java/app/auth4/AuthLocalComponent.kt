/*
 * Hosts the local passcode sign-in step as a Decompose component. It renders the passcode screen
 * from the presenter's state and forwards keyboard taps to the presenter as events. The presenter
 * answers through handleAction2 with biometric requests, with the one-time biometrics offer, or
 * with ConfirmCoroutine once sign-in work is done. ConfirmCoroutine is then routed by the sign-in
 * activity's session mode.
 */
package app.auth4

import authstep.AuthStepListener as AuthNavListener
import effects.UiEvent

import android.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.biometric.BiometricPromptCore
import app.component.AppComponentHolder
import app.analytics.ScreenInfo
import app.support.PasscodeScreen
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.ui.result.AuthConfig
import app.ui.result.AuthMode
import app.ui.result.SessionMode
import app.ui.result.HelpEvent
import app.ui.binding.ScreenViewModelFactory
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.auth.AuthActivity
import com.arkivanov.decompose.ComponentContext

class AuthLocalComponent(
    componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val listener: AuthNavListener,
    private val scenario: AuthScenario,
) : BaseComponent2(
    componentContext,
    activity,
    "AuthLocal"
) {

    /**
     * The local sign-in's presenter (AuthLocalPresenter), built as the fragment form of this step
     * builds it (ScreenViewModelFactory 14), hosted through the base's view-model bridge.
     */
    override fun createViewModel(): Any =
        ScreenViewModelFactory(14).create(AuthLocalPresenter::class.java)

    /**
     * Built once per component from the host activity; requestBiometric uses it both to show the
     * prompt and to open enrollment settings.
     */
    private val biometricPrompt = BiometricPromptCore(activity)

    override fun getAnalyticsScreen() = ScreenInfo.ENTER_PASSCODE

    /**
     * The base registration runs first. ScreenStartedEvent makes the presenter do a local logout,
     * and ConsentEvent makes it set fingerprint visibility and, when biometrics are enabled, ask
     * for the prompt.
     */
    override fun register() {
        super.register()
        ScreenStartedEvent.sendEvent()
        ConsentEvent.sendEvent()
    }

    @Composable
    override fun render() {
        // Keyed on the component, so the same lambda instances reach PasscodeScreen across
        // recompositions.
        val onKeyboardAction: (AuthUiEvent) -> Unit = remember(this) { { it.sendEvent() } }
        val onBackAction: () -> Unit = remember(this) { { activity.finish() } }
        val state by viewModel.stateFlow.collectAsState()
        // Recomputed only when the collected state changes.
        val pinDotsState by remember { derivedStateOf { state.pinDotsState() } }

        PasscodeScreen(
            title = scenario.text?.let { resolveText(it) } ?: stringResource(R.string.passcode_enter_title),
            onKeyboardAction = onKeyboardAction,
            onBackAction = onBackAction,
            isFingerprintVisible = state.isFingerprintVisible,
            pinDotsState = pinDotsState,
            shouldShowBackButton = scenario.isCancellable,
            // The sign-in activity shows the forgotten passcode's sheet.
            onForgotPasscode = { (listener as AuthActivity).dispatchEvent(HelpEvent) },
        )
    }

    override fun handleAction2(action: UiEvent) {
        when (action) {
            is ConfirmCoroutine -> {
                val authActivity = listener as AuthActivity
                // An operation's confirmation (LOCAL) and a new start's unlock (NEW_LOCAL) complete the passcode, a
                // relock after the timeout (LOCAL_REPEAT) goes back; any other mode leaves the screen as it is.
                when (authActivity.mode) {
                    // showCustomTitle picks the target: CONFIRMATION when it is set, AUTH
                    // otherwise.
                    SessionMode.LOCAL, SessionMode.NEW_LOCAL -> authActivity.navigateTo(
                        AuthConfig(if (authActivity.showCustomTitle) AuthMode.CONFIRMATION else AuthMode.AUTH)
                    )

                    SessionMode.LOCAL_REPEAT -> authActivity.finish()
                    else -> Unit
                }
            }

            is ShowBiometrics -> {
                // The presenter passes false for the automatic offer and true for the keyboard's
                // biometric key; only true lets missing biometrics open enrollment settings.
                requestBiometric(action.isCheckedInSettings)
            }

            is BackEvent -> {
                // The dialog cannot be dismissed, so sign-in goes on only through a button. Yes
                // requests biometrics with enrollment allowed, and no sends InitialState to
                // continue without them.
                AlertDialog.Builder(activity, R.style.AppAlertDialogTheme)
                    .setTitle(R.string.biometrics_request_title)
                    .setMessage(R.string.biometrics_request_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.biometrics_request_yes) { _, _ -> requestBiometric(true) }
                    .setNegativeButton(R.string.biometrics_request_no) { _, _ -> InitialState.sendEvent() }
                    .show()
            }
        }
    }

    /** The biometrics dialog's yes button (AuthDialogClickListener kind 0): [requestBiometric]. */
    fun enableBiometrics(isChecked: Boolean) = requestBiometric(isChecked)

    /**
     * With biometrics available, the prompt is shown: one callback sends BiometricsEnableEvent so
     * the presenter authorizes by biometry, and the other does nothing. Without them, true opens
     * enrollment and false does nothing, so the automatic offer stays silent on a device with no
     * biometrics.
     */
    fun requestBiometric(isChecked: Boolean) {
        if (biometricPrompt.isBiometricAvailable) {
            biometricPrompt.showBiometricPrompt(
                { BiometricsEnableEvent(true, null).sendEvent() },
                {},
            )
        } else if (isChecked) {
            biometricPrompt.openBiometricEnrollSettings()
        }
    }
}
