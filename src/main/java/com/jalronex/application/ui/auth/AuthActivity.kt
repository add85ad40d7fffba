/*
 * Hosts the sign-in flow as a Decompose stack of AuthRoute steps, drawn in one Compose view, with
 * a bottom sheet driven by the view model's bottomSheetState. onCreate reads the mode and flags
 * from the intent and, only on a first creation, picks the first step: congestion, the local step,
 * forgot-passcode, or the start step with the link's code. The view model drives navigation back
 * through handleState, whose effects replace or pop the stack, finish, or start other activities.
 * The steps reach the activity through its listener interfaces, and most of those only forward to
 * dispatcher, sendEvent or closeBottomSheet.
 */
package com.jalronex.application.ui.auth

import app.navigation.PinCodeScreen
import app.core3.AuthForgotPasscodeListener
import app.ui2.ErrorType
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.ui.theme.ComposableContent
import authevents.AuthListener
import authpassword.AuthFlowListener
import app.auth.password2.AuthPasswordComponent
import authstep.AuthStepListener
import app.support2.BundleUtils
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.domain.enums.session.SessionState
import app.support2.PasscodeScreens
import core.CoreEventListener
import com.jalronex.application.databinding.ActivityAuthBinding
import app.ui.result.AuthBindingInflater
import app.ui.result.AuthRoute
import app.ui.result.VersionCheckViewModelFactory
import app.viewmodel5.BaseViewModel
import app.dismiss.Dismissable
import effects.UiEvent
import flow.AuthContentState
import app.ui.result.AuthLocal
import app.ui.result.AuthPasscode
import app.ui.result.AuthStart
import app.ui.result.AuthStartEvent
import app.ui.result.AuthState
import app.ui.result.AuthViewModel
import flow.ClearStackState
import app.ui.result.Congestion
import app.ui.result.DataEvent
import flow.DeeplinkMode
import flow.FinishState
import app.ui.result.ForgotPasscode
import app.ui.result.ForgotPassword
import flow.NavigateToMainState
import flow.OpenSessionEvent
import flow.ResetPasscodeState
import flow.ResetPasswordState
import app.ui.result.SessionMode
import app.ui.result.SnackBar
import app.ui.result.StartAuthWelcome
import flow.SubmitWithoutCodeState
import app.ui.forgot.DismissNavigation
import app.ui.forgot.ForgotPasswordSupportBottomSheet
import app.ui.forgot.SupportScenario
import forgot.ScenarioListener
import androidx.lifecycle.ViewModelLazy
import app.ui.fragments.NavigationActivity
import passcode.PasscodeListener
import forgotpassword.PasswordBackdropListener
import forgotpassword.PasswordCommandSink
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import app.auth.ui.ResetPasswordScreens
import app.settings2.RootSettingsRoute
import app.settings2.SettingsAction
import app.settings2.SettingsNavigator
import state.ViewStates
import app.support.showFragment
import androidx.core.view.WindowInsetsControllerCompat
import app.support.setImmersiveMode
import app.support.startActivityClearTask
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import state.component
import state.observe
import state.route
import android.app.Activity
import androidx.viewbinding.ViewBinding
import app.ui.fragments.BaseBindingActivity
import core.CoreEvent
import effects.LoadingState
import auth.HideLoading
import auth.ShowLoading
import flow.NoSheetState
import app.ui.result.PasswordFailedEvent
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * One activity implements every step's listener, so each step's callback arrives here and is
 * turned into a stack command, a view-model event or an activity start.
 */
class AuthActivity :
    NavigationActivity(
        bindingInflater = AuthBindingInflater
    ),
    AuthListener,
    AuthFlowListener,
    PasscodeListener,
    PasswordCommandSink,
    CoreEventListener,
    AuthStepListener,
    ScenarioListener,
    Dismissable,
    PasswordBackdropListener,
    AuthForgotPasscodeListener,
    SettingsNavigator {
    @Suppress("DEPRECATION")
    companion object {
        /**
         * The first value of requestCounter, so the first start step gets 0.
         */
        val defaultRequestCode = 0
        /**
         * Two minutes is 120000 ms; checkSessionTimeout compares its delay against this.
         */
        private val congestionThreshold = 2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }

    /**
     * The view model is built by VersionCheckViewModelFactory and kept in this activity's
     * ViewModelStore, so the same instance survives configuration changes.
     */
    val viewModel: AuthViewModel by ViewModelLazy(
        AuthViewModel::class,
        { viewModelStore },
        { VersionCheckViewModelFactory() },
        { defaultViewModelCreationExtras }
    )

    /**
     * Returns the same lazily created instance as viewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Replaced in onCreate by the "mode" extra; a missing extra, or one of another type, leaves
     * STANDARD.
     */
    var mode = SessionMode.STANDARD
    /**
     * An empty string means no code. It is set only on a first creation, so after recreation it
     * stays empty and submitOtp takes the no-code path.
     */
    private var otpCode = ""
    /**
     * The command side of the step stack. stateHolder is created lazily from this activity the
     * first time the UI or onCreate's observer reads it.
     */
    val dispatcher = StackNavigation<AuthRoute>()
    val stateHolder by lazy { ViewStates.viewState(this) }

    /**
     * Each AuthStart takes the next value (0, 1, 2, …), so successive start steps differ in this
     * argument even when the code is the same.
     */
    private var requestCounter = defaultRequestCode

    /**
     * Set from the "show_custom_title" extra, false by default; isConfirmation reads it.
     */
    var showCustomTitle = false

    /**
     * Nothing in this class assigns it, so it must be set before openSession runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sessionState: SessionState

    @Composable
    private fun AuthContent(contentState: AuthContentState) {
        when (contentState) {
            is ResetPasscodeState -> PasscodeScreens.showForgotPasscodeSheet(
                onClose = ::closeBottomSheet,
                onReset = ::onResetPasscodeClicked
            )

            is ResetPasswordState -> ResetPasswordScreens.showResetScenario(
                sheetDismissCallback = ::closeBottomSheet,
                sheetClickCallback = ::onResetPasswordClicked
            )

            else -> {}
        }
    }

    /** The active step of the stack, under the sheets (each step draws itself; Initial and Congestion draw nothing). */
    @Composable
    private fun ActiveStep() {
        (stateHolder.subscribeAsState().value.active.instance as? ComposableContent)?.render()
    }

    /**
     * It pops only when the delay is strictly over 120000 ms and the top step is ForgotPasscode.
     * For example, 150000 pops it, while 120000 does not.
     */
    override fun checkSessionTimeout(delay: Long) {
        super.checkSessionTimeout(delay)

        if (delay > congestionThreshold &&
            stateHolder.value.active.route is ForgotPasscode
        ) {
            dispatcher.pop()
        }
    }

    /**
     * Returns true only in LOCAL_REPEAT mode.
     */
    override fun shouldHandleBackPress() = mode == SessionMode.LOCAL_REPEAT

    override fun handleState(effect: UiEvent) {
        // The effect is cast to AuthState, so any other UiEvent throws here.
        when (val authEffect = effect as AuthState) {
            is SubmitWithoutCodeState -> submitWithoutCode()
            is flow.SubmitOtpState -> submitOtp()
            is NavigateToMainState -> startActivityClearTask(
                MainActivity::class,
                null
            )

            is FinishState -> {
                // The result is set before finish so the calling activity receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }

            is ClearStackState -> dispatcher.pop()

            is SnackBar -> showMessage(authEffect.text, ErrorType.ERROR)
            is StartAuthWelcome -> startActivityClearTask(AuthWelcomeActivity::class) {
                // The welcome activity gets the deeplink mode, the code and the resolved error
                // text as extras, in a cleared task.
                putExtra(
                    "deeplink_mode",
                    authEffect.deeplinkMode
                )
                putExtra("otp_code", authEffect.otp)
                // The welcome screen shows the error's text (the first commit's SwitchedFunction case 21).
                putExtra("error_text_id", authEffect.errorText.resolveText(this@AuthActivity) as CharSequence)
            }
        }
    }

    /**
     * The event goes to the view model first, and then the whole stack is replaced by the passcode
     * step for sessionState.
     */
    fun openSession() {
        sendEvent(OpenSessionEvent)
        dispatcher.replaceAll(AuthPasscode(sessionState))
    }

    /**
     * An empty code falls back to submitWithoutCode. Otherwise, with requestCounter at 0 and code
     * "123456", the stack becomes AuthStart(0, otpCode = "123456") and the counter moves to 1.
     */
    fun submitOtp() {
        if (otpCode.isEmpty()) {
            submitWithoutCode()
        } else {
            dispatcher.replaceAll(AuthStart(requestCounter++, otpCode = otpCode))
        }
    }

    fun submitWithoutCode() {
        // Replaces the whole stack with a start step that carries no code, so back cannot return
        // to earlier steps.
        dispatcher.replaceAll(AuthStart(requestCounter++, null))
    }

    override fun onResetPasscodeClicked() {
        // The reset also closes its sheet, as the sheet's fragment form does (SheetDismissAction 1).
        closeBottomSheet()
        // It is pushed rather than replaced, so a pop (back, checkSessionTimeout or
        // ClearStackState) returns to the step under it.
        dispatcher.push(ForgotPasscode.INSTANCE)
    }

    /**
     * When the active step is the password step, that step handles the reset itself. Otherwise a
     * new ForgotPassword step is pushed on top.
     */
    override fun onResetPasswordClicked() {
        val stateId = stateHolder.value.active.component

        if (stateId is AuthPasswordComponent) stateId.onResetPasswordClicked()
        else {
            dispatcher.push(ForgotPassword())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mode = intent.getSerializableExtra("mode") as? SessionMode
            ?: SessionMode.STANDARD
        showCustomTitle = intent.getBooleanExtra("show_custom_title", false)

        (getBinding() as ActivityAuthBinding).composeView.setContent {
            ActiveStep()
            AuthContent(viewModel.bottomSheetState.collectAsState().value)
        }
        // The root drops system-window fitting only while Congestion is active and applies it
        // again for every other step.
        stateHolder.observe { state ->
            getBinding().root.fitsSystemWindows = state.active.route !is Congestion
        }

        window.setImmersiveMode(false)

        // The controller picks its implementation by API level: 35 and up, 30 to 34, or below 30.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light appearance gives dark status and navigation bar icons for a light background.
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true

        sessionTimeoutEnabled = false
        // Sent on every creation, recreation included, because it comes before the
        // savedInstanceState check.
        sendEvent(GeneralEvent.CheckServerStatusEvent)

        // The first step is chosen only on a first creation. After recreation none of this block
        // runs, so DataEvent and AuthStartEvent are not sent again.
        if (savedInstanceState == null) {
            val showCongestion = intent.getBooleanExtra("show_congestion", false)

            with(dispatcher) {
                if (showCongestion) {
                    // The flag is set right away as well as by the observer, and the early return
                    // skips DataEvent and the start event.
                    getBinding().root.fitsSystemWindows = false
                    replaceAll(Congestion.INSTANCE)
                    return
                }

                sendEvent(DataEvent(mode))

                // STANDARD and any unlisted mode go on to the start event. LEGACY_GLOBAL shows the
                // support sheet and, having no return, also goes on to the start event. The local
                // and global modes replace the stack and stop here.
                when (mode) {
                    SessionMode.STANDARD -> {}

                    SessionMode.LOCAL, SessionMode.NEW_LOCAL, SessionMode.LOCAL_REPEAT -> {
                        replaceAll(AuthLocal.INSTANCE)
                        return
                    }

                    SessionMode.LEGACY_GLOBAL -> {
                        ForgotPasswordSupportBottomSheet().apply {
                            arguments = BundleUtils.bundleOf(
                                "scenario" to SupportScenario.AUTH,
                                "dismiss_navigation" to DismissNavigation.NONE,
                            )
                        }.showFragment(supportFragmentManager)
                    }

                    SessionMode.NEW_GLOBAL, SessionMode.GLOBAL -> {
                        replaceAll(ForgotPasscode.INSTANCE)
                        return
                    }

                    else -> {}
                }

                // The link's code, which submitOtp hands to the start step.
                otpCode = intent.getStringExtra("otp_code").orEmpty()

                // With NONE the start event carries an empty code even when an "otp_code" extra
                // was present, though otpCode still keeps it for a later submitOtp. A missing mode
                // counts as NONE.
                when (intent.getSerializableExtra("deeplink_mode") as? DeeplinkMode ?: DeeplinkMode.NONE) {
                    DeeplinkMode.NONE -> sendEvent(AuthStartEvent(otpCode = ""))
                    DeeplinkMode.AUTH -> sendEvent(AuthStartEvent(otpCode = otpCode))
                }
            }
        }
    }

    /**
     * A new intent is checked only for "show_congestion"; its other extras are not read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without the flag, the current stack is left as it is.
        val showCongestion = intent.getBooleanExtra("show_congestion", false)

        if (showCongestion) {
            getBinding().root.fitsSystemWindows = false
            dispatcher.replaceAll(Congestion.INSTANCE)
        }
    }

    /**
     * Opens settings at their root while this activity stays in the back stack.
     */
    override fun onBack() {
        startActivity(
            Intent(this, SettingsActivity::class.java).putExtra(
                "root_screen",
                RootSettingsRoute
            )
        )
    }

    /**
     * Shows the same support sheet that LEGACY_GLOBAL shows at start.
     */
    override fun showSupportSheet() {
        ForgotPasswordSupportBottomSheet().apply {
            arguments = BundleUtils.bundleOf(
                "scenario" to SupportScenario.AUTH,
                "dismiss_navigation" to DismissNavigation.NONE,
            )
        }.showFragment(supportFragmentManager)
    }

    /**
     * Opens settings with the chosen action as their first screen, leaving this activity
     * underneath.
     */
    override fun onAction(dest: SettingsAction) {
        startActivity(
            Intent(this, SettingsActivity::class.java).putExtra(
                "root_screen",
                dest
            )
        )
    }

    /**
     * Steps that need an Activity receive this one.
     */
    override val activity: Activity
        get() = this

    /** The stack of steps that the steps move on (the same navigation as the activity's own). */
    override val navigation: StackNavigation<AuthRoute>
        get() = dispatcher

    /**
     * Starts over with a new start step that has no code and the next counter value.
     */
    override fun returnToStart() = submitWithoutCode()

    /** The password step is done: the session goes on to its passcode (the step's name for [openSession]). */
    override fun openMain() = openSession()

    /**
     * Pops back to the step under the current one.
     */
    override fun onReturnToOtp() {
        dispatcher.pop()
    }

    /**
     * Loading events become loading effects on the view model; any other CoreEvent is ignored.
     */
    override fun onEvent(event: CoreEvent) {
        when (event) {
            ShowLoading -> viewModel.emitEffect(LoadingState(true))
            HideLoading -> viewModel.emitEffect(LoadingState(false))
        }
    }

    /** The password backdrop was dismissed: its sheet closes. */
    override fun onDismiss() = closeBottomSheet()

    /** A sheet shown over the steps asks to be dismissed. */
    override fun dismiss() = closeBottomSheet()

    /** The email the start step signed in with; it stores it before the session step opens. */
    var email: String? = null

    /** A confirmation run (custom title) shows the pin and local steps in their confirmation mode. */
    val isConfirmation: Boolean
        get() = showCustomTitle

    /**
     * The passcode setup is done: as the local sign-in step does, it completes the passcode in this
     * activity's mode (isConfirmation) for the view model, which starts the session.
     */
    fun navigate(screen: PinCodeScreen) = dispatchEvent(screen)

    /** The stack of steps, as a step reads the active route. */
    fun stack() = stateHolder

    /** A step's event for the activity's view model. */
    fun dispatchEvent(event: BaseEvent) = sendEvent(event)

    /** The local sign-in step's name for [dispatchEvent] (its passcode completion). */
    fun navigateTo(event: BaseEvent) = dispatchEvent(event)

    /** A step failed: the view model gets the error with the route of that step. */
    fun showError(error: PasswordFailedEvent) = sendEvent(error)

    /** The forgot-password step's way to settings: the settings root, as onBack opens it. */
    fun navigateToSettings() = onBack()

    /**
     * Setting NoSheetState makes AuthContent draw nothing, which hides whichever sheet is showing.
     */
    private fun closeBottomSheet() {
        viewModel.bottomSheetState.value = NoSheetState
    }
}

/** The activity's binding, as its screens read it. */
private fun BaseBindingActivity<ViewBinding>.getBinding(): ViewBinding = binding
