/*
 * Hosts the forgot-password step as a Decompose component. It builds the view model from the
 * dependency graph, draws a toolbar over a stack of child screens, and turns the view model's
 * effects into navigation or activity launches. Each activity it starts carries a request tag, and
 * onActivityResult maps that tag back to a view model event or a move on the auth navigation.
 * Several of these paths cast the listener to AuthActivity, so they need this component to run
 * inside it. Registration sends ForgotPasswordStarted, which sets the checks going.
 */
package forgotpassword

import effects.UiEvent

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.navigation.AuthConfig
import app.auth.otp.OtpListener
import app.password.ProfileUpdateListener
import app.component.AppComponentHolder
import app.di.PasswordFeatureComponent as ForgotPasswordComponentImpl
import app.viewmodel5.errorHandler
import app.viewmodel5.analytics
import forgotpassword.SettingsEvent
import app.settings2.SettingsNavigator
import app.support.SupportSource
import app.ui.forgot.SupportHelper
import app.ui.fragments.ActivityResultCallback as ActivityResultListener
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.ui.result.ResultParam
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import com.jalronex.application.R
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import app.ui.components.HeaderDivider as ToolbarDivider
import ui.toolbar.TopBar

/**
 * Request codes for the activities started here; onActivityResult tells their results apart by
 * these values, so they must stay distinct.
 */
private const val TAG_DIALOG = 1
private const val TAG_SUCCESS_DIALOG = 2
private const val TAG_CANCEL_DIALOG = 3
private const val TAG_SUMSUB = 4

internal class ForgotPasswordComponent(
    componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val settingsCallbacks: SettingsNavigator,
    private val listener: ForgotPasswordListener,
    private val fromSettings: Boolean,
) : BaseComponent2(
    componentContext = componentContext,
    activity = activity,
    viewModelKey = "forgot_password"
), ProfileUpdateListener, OtpListener, ActivityResultListener {

    /**
     * Fixed value; it selects the FORGET_PASSCODE branch when the TAG_DIALOG result comes back.
     */
    private val scenario = OtpScenario.FORGET_PASSCODE
    private val navigation = StackNavigation<ForgotPasswordConfig>()

    /**
     * Lazy, so the stack is built on first access from render. It starts on PasswordConfig and has
     * no serializer, so it is not saved. Back presses are left to the BackHandler in render.
     */
    private val childStack by lazy {
        componentContext.childStack(
            source = navigation,
            serializer = null,
            initialConfiguration = PasswordConfig,
            handleBackButton = false,
            childFactory = { config, childContext -> config.createComponent(childContext, this) },
        )
    }

    override fun sendOtp() {

    }

    /**
     * Only the two password fields are used. They become a PasswordChangedEvent, the event type
     * that ConfirmForgotPasswordJob hands to the mediator.
     */
    override fun onProfileUpdated(
        password: String,
        passwordRepeat: String,
        firstName: Int?,
        lastName: Int?,
        middleName: Int?,
        passportIssueDate: Int?
    ) {
        PasswordChangedEvent(password, passwordRepeat).sendEvent()
    }

    override fun showError(password: String) {

    }

    override fun returnToEnterPassword() {
        ReturnToEnterPasswordEvent.sendEvent()
    }

    /**
     * The feature component is cast to its concrete type to reach its providers. The view model
     * starts from ForgotPasswordState, and its error handler and analytics come from the app
     * component.
     */
    override fun createViewModel(): ForgotPasswordViewModel {
        val component = AppComponentHolder.instance.getComponent()
            .featureComponents()
            .passwordComponents()
            .forgotPasswordComponentBuilder()
            .create() as ForgotPasswordComponentImpl
        val appComponent = component.appComponent
        val dispatchers = appComponent.dispatcherProvider.get()
        val interactor = component.interactorProvider.get()
        val viewModel = ForgotPasswordViewModel(dispatchers, interactor, ForgotPasswordState)
        viewModel.errorHandler = appComponent.analyticsSessionProvider.get()
        viewModel.analytics = appComponent.screenTrackerProvider.get()
        return viewModel
    }

    /**
     * Each effect maps to one UI action: closing the step, popping the auth stack, launching an
     * activity, or pushing a child screen.
     */
    override fun handleAction2(effect: UiEvent) {
        when (effect) {
            DismissEffect -> navigateBack()
            // Unlike DismissEffect, this pops AuthActivity's own stack instead of calling
            // navigateBack.
            DismissEffectNew -> (listener as AuthActivity).navigation.pop()
            is LivenessTokenEffect -> {
                // The token travels under the liveness_check_token extra, and the verification
                // result returns under TAG_SUMSUB.
                val intent = Intent(activity, SumsubActivity::class.java)
                intent.putExtra("liveness_check_token", effect.token)
                activity.startActivityForResult(intent, TAG_SUMSUB)
                // Zero for both animations turns off the screen transition.
                activity.overridePendingTransition(0, 0)
            }

            ShowDialogEffect -> {
                // A new KycConfig screen is pushed on every ShowDialogEffect, the effect
                // CheckKycStatusJob sends when KYC has not started.
                navigation.push(KycConfig())
            }
            OpenResultEffect -> {
                val intent = Intent(activity, ResultActivity::class.java)
                intent.putExtra("mode", ResultParam.ResetPasscode)
                activity.startActivityForResult(intent, TAG_DIALOG)
                activity.overridePendingTransition(0, 0)
            }

            OpenResultCancelEffect -> {
                // The cancelled variant returns under TAG_CANCEL_DIALOG, where OK opens support.
                val intent = Intent(activity, ResultActivity::class.java)
                intent.putExtra("mode", ResultParam.ResetPasscodeCancelled)
                activity.startActivityForResult(intent, TAG_CANCEL_DIALOG)
                activity.overridePendingTransition(0, 0)
            }

            // Settings are opened through the auth activity before this step closes.
            NavigateToSettingsEffect -> {
                (listener as AuthActivity).navigateToSettings()
                navigateBack()
            }

            OpenSupportEffect -> {
                // The support screen is pushed first. The dialog then gets navigateBack and
                // returnToEnterPassword as its two callbacks.
                navigation.push(SupportConfig)

                SupportHelper.showSupportDialog(
                    activity.supportFragmentManager,
                    activity,
                    SupportSource.SETTINGS,
                    { navigateBack() },
                    ::returnToEnterPassword
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request tag gets its own follow-up; any other request code is ignored.
        when (requestCode) {
            TAG_DIALOG -> {
                when (scenario) {
                    OtpScenario.SETTINGS_CHANGE_PASSWORD -> {
                        settingsCallbacks.onEvent(SettingsEvent.RestoreActivity)
                    }
                    OtpScenario.SETTINGS_CLOSE_PROFILE -> {
                        settingsCallbacks.onEvent(SettingsEvent.CloseAccount(withFailure = true))
                    }
                    // Once the passcode is reset, the whole auth stack is replaced by the login
                    // screen alone.
                    OtpScenario.FORGET_PASSCODE -> {
                        (listener as AuthActivity).navigation.replaceAll(AuthConfig.Login)
                    }
                    // The sign-in's own code scenario never runs this step.
                    OtpScenario.AUTH -> Unit
                }
            }

            TAG_CANCEL_DIALOG -> {
                // OK opens support first; either way the auth stack is popped.
                if (resultCode == Activity.RESULT_OK) {
                    SupportHelper.openSupport(activity)
                    (listener as AuthActivity).navigation.pop()
                } else {
                    (listener as AuthActivity).navigation.pop()
                }
            }

            TAG_SUCCESS_DIALOG -> {
                // This is the result of the failed-verification screen: OK retries liveness, and
                // anything else pops the auth stack.
                if (resultCode == Activity.RESULT_OK) {
                    RetryLivenessEvent.sendEvent()
                } else {
                    (listener as AuthActivity).navigation.pop()
                }
            }

            TAG_SUMSUB -> {
                // The view model always gets the raw code first. For example, resultCode 0 is
                // neither RESULT_OK (-1) nor 3, so the failed screen opens under
                // TAG_SUCCESS_DIALOG.
                ResultReceived(resultCode).sendEvent()
                // Any outcome other than OK or code 3 shows the failed verification result
                if (resultCode != Activity.RESULT_OK && resultCode != 3) {
                    val intent = Intent(activity, ResultActivity::class.java)
                    intent.putExtra("mode", ResultParam.VerificationFailed)
                    activity.startActivityForResult(intent, TAG_SUCCESS_DIALOG)
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

    @Composable
    override fun render() {
        Column {
            TopBar(
                title = stringResource(R.string.send_request),
                onBackClick = { navigateBack() })
            ToolbarDivider()

            // The subscription makes the content recompose whenever the child stack changes.
            val stack by childStack.subscribeAsState()

            Box(modifier = Modifier.weight(1f)) {
                // Only the top child is drawn, filling the space below the toolbar.
                stack.active.instance.Content()
            }

            BackHandler {
                // Back pops a stacked child screen while there is one; on the first screen it
                // closes the step.
                if (stack.backStack.isEmpty()) navigateBack() else navigation.pop()
            }
        }
    }

    /** The step's activity, for the child screens it builds. */
    internal val stepActivity: BaseBindingActivity<*> get() = activity

    /** A child screen's way out: the step closes. */
    internal fun leaveStep() = navigateBack()

    /** Once created, the step's identity checks start. */
    override fun register() {
        super.register()
        ForgotPasswordStarted.sendEvent()
    }
}
