/*
 * Runs the password step of sign-in as a Decompose component. It draws a toolbar above a single
 * child slot and turns user callbacks into AuthPasswordAction dispatches. The view model's
 * AuthPasswordEffect values become dialogs, activity launches or slot changes.
 * AuthPasswordSlotConfig.createComponent builds the child screens with this component as their
 * callback owner, and SlotNavigation.activate swaps which child is shown. Activities are started
 * with request codes 1 to 4, and onResult sends each code back to its handler, some of which
 * dispatch more actions. Most listener calls cast it to AuthActivity, so any other listener fails
 * with ClassCastException at those points.
 */
package app.auth.password2

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.os.bundleOf
import base.BaseActivity
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.enums.session.SessionState
import component.BaseComponent
import createpassword.CreatePasswordCallbacks
import designsystem.ComposableComponent
import app.ui.theme.LocalAppTheme
import app.auth.otp.PasswordScreenComponent
import app.events11.PasswordRefusedEvent
import app.events7.AuthPasswordSubcomponent
import app.ui.forgot.ForgotPasswordSupportBottomSheet
import app.ui.forgot.SupportScenario
import dialog.DialogCallbacks
import app.ui.forgot.DismissNavigation
import dialog.InfoDialog
import dialog.InfoScenario
import forgotpassword.OtpScenario
import effects.UiEffect
import dialogs.showDialog
import app.support.showFragment
import flow.completeConfirmation
import flow.showOtpDialog
import app.di.Injector
import app.component.AppComponentHolder
import navigation.AuthConfig
import navigation.AuthError
import passwordinfo.PasswordInfoCallbacks
import resultmode.ConfirmationMode
import resultmode.SuccessMode
import resultmode.VerificationFailedMode
import screen.ScreenType
import app.keyboard.EmptyText
import ui.AuthPasswordToolbar
import app.viewmodel5.BaseDecomposeViewModel as BaseViewModel
import app.viewmodel5.errorHandler
import app.viewmodel5.analytics

/**
 * The component is the callback target for the create-password, password-info and dialog screens,
 * so those screens reach the view model only through the dispatch calls below.
 */
class AuthPasswordComponent(
    private val componentContext: ComponentContext,
    private val activity: BaseActivity,
    private val sessionState: SessionState,
    private val listener: AuthPasswordComponentListener,
) : BaseComponent(
    componentContext = componentContext,
    activity = activity,
    screenName = "AuthPassword",
), CreatePasswordCallbacks, PasswordInfoCallbacks, DialogCallbacks {

    /**
     * Only SlotNavigation drives the slot, and activate replaces whatever child is currently shown
     * with the new configuration.
     */
    private val launcher = SlotNavigation<AuthPasswordSlotConfig>()

    /**
     * Lazy, so childSlot registers with componentContext once, on first access. childFactory
     * passes this component to createComponent so each child can call back into it.
     */
    private val stateHolder: Value<ChildSlot<AuthPasswordSlotConfig, Any>> by lazy {
        componentContext.childSlot(
            source = launcher,
            serializer = AuthPasswordSlotConfig.serializer(),
            childFactory = { configuration, context -> configuration.createComponent(this, context) },
        )
    }

    @Composable
    override fun Phase() {
        // The cast at the toolbar assumes the view model only ever emits AuthPasswordState, which
        // is what createViewModel seeds it with.
        val state by viewModel().state.collectAsState()
        Column(
            modifier = Modifier.background(
                color = LocalAppTheme.current.colors.background,
                shape = RectangleShape,
            ),
        ) {
            // Back from the toolbar skips the view model and asks the activity to return to the
            // start of the flow.
            AuthPasswordToolbar(
                state = state as AuthPasswordState,
                onBack = { (listener as AuthActivity).returnToStart() },
            )
            // weight(1f) gives the child slot all the column height left below the toolbar.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
            ) {
                // Recomposes whenever launcher activates a new configuration.
                val slot by stateHolder.subscribeAsState()
                // With no active child nothing is drawn. A child that is not a ComposableComponent
                // makes this cast throw ClassCastException.
                val child = slot.child?.instance as ComposableComponent?
                child?.Phase()
            }
        }
    }

    /**
     * Each request code matches a startActivityForResult call in this class: 1 is the success
     * screen, 2 is the verification activity, 3 is the verification-failed screen and 4 is the
     * confirmation screen. Any other code is ignored.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 1 opens main whatever resultCode the success screen returns.
            1 -> (listener as AuthActivity).openMain()
            2 -> processOnSumsubResult(resultCode)
            3 -> processOnResultCardAddResult(resultCode)
            4 -> processOnResultHasAccountOpenedResult(resultCode)
        }
    }

    override fun screenType(): ScreenType = ScreenType.AUTH_PASSWORD

    override fun onCreate() {
        super.onCreate()
        // Creates the child slot before the first action is dispatched.
        stateHolder
        // The view model starts from the session state given at construction, with the second flag
        // set to false.
        dispatch(AuthPasswordAction.Init(sessionState, false))
    }

    override fun onPasswordEnter(password: String) {
        dispatch(
            AuthPasswordAction.EnterPassword(
                password = password,
            ),
        )
    }

    /**
     * The four nullable extras go to the action unchanged, so null here stays null in
     * CreatePassword.
     */
    override fun onPasswordCreate(
        password: String,
        passwordRepeat: String,
        requestCode: Int?,
        resultCode: Int?,
        organizationId: Int?,
        walletId: Int?,
    ) {
        dispatch(
            AuthPasswordAction.CreatePassword(
                password = password,
                passwordRepeat = passwordRepeat,
                requestCode = requestCode,
                resultCode = resultCode,
                organizationId = organizationId,
                walletId = walletId,
            ),
        )
    }

    override fun handleEffect(effect: UiEffect) {
        // Any effect that is not an AuthPasswordEffect throws ClassCastException.
        // ShowPasswordError reaches the child only when it is a PhaseOf whose content is a
        // PasswordScreenComponent, and it does nothing otherwise. The OTP dialog dispatches
        // ForgotPassword when it finishes.
        when (val passwordEffect = effect as AuthPasswordEffect) {
            is AuthPasswordEffect.ShowError -> {
                val authActivity = listener as AuthActivity
                // The top of the activity's stack must hold an AuthConfig; it is packed into
                // AuthError with the throwable.
                val configuration = authActivity.stack().value.active.configuration as AuthConfig
                authActivity.showError(AuthError(passwordEffect.throwable, configuration))
            }
            is AuthPasswordEffect.ShowPasswordError ->
                ((stateHolder.value.child?.instance as? PhaseOf)?.content as? PasswordScreenComponent)?.sendEvent(PasswordRefusedEvent)
            is AuthPasswordEffect.ShowInfoDialog -> {
                val dialog = InfoDialog()
                // The dialog reads its scenario from the "scenario" argument key, so the key and
                // value must match what InfoDialog expects.
                dialog.arguments = bundleOf("scenario" to InfoScenario.AUTH)
                dialog.showDialog(activity.supportFragmentManager)
            }
            is AuthPasswordEffect.ShowActionDialog -> {
                val dialog = ForgotPasswordSupportBottomSheet()
                // DismissNavigation.NONE is passed so the sheet is told not to navigate anywhere
                // when dismissed.
                dialog.arguments = bundleOf(
                    "scenario" to SupportScenario.AUTH,
                    "dismiss_navigation" to DismissNavigation.NONE,
                )
                dialog.showFragment(activity.supportFragmentManager)
            }
            is AuthPasswordEffect.ShowOtpDialog -> showOtpDialog(
                fragmentManager = activity.supportFragmentManager,
                context = activity,
                type = OtpScenario.AUTH,
                finishAction = { dispatch(AuthPasswordAction.ForgotPassword) },
                listener = listener::onReturnToOtp,
            )
            is AuthPasswordEffect.OpenSumsub -> {
                val intent = Intent(activity, SumsubActivity::class.java)
                intent.putExtra("liveness_check_token", passwordEffect.livenessCheckToken)
                // Request code 2 sends the result to processOnSumsubResult.
                // overridePendingTransition(0, 0) turns off the enter animation, as it does for
                // every launch in this class.
                activity.startActivityForResult(intent, 2)
                activity.overridePendingTransition(0, 0)
            }
            is AuthPasswordEffect.OpenMain -> (listener as AuthActivity).openMain()
            is AuthPasswordEffect.ReturnToStart -> (listener as AuthActivity).returnToStart()
            is AuthPasswordEffect.OpenCreatePassword ->
                launcher.activate(AuthPasswordSlotConfig.CreatePassword(passwordEffect.args))
            is AuthPasswordEffect.OpenPasswordInfo ->
                launcher.activate(AuthPasswordSlotConfig.PasswordInfo())
            is AuthPasswordEffect.ShowSuccessResult -> {
                val intent = Intent(activity, ResultActivity::class.java)
                intent.putExtra("mode", SuccessMode)
                // Request code 1 sends the return to openMain in onResult.
                activity.startActivityForResult(intent, 1)
                activity.overridePendingTransition(0, 0)
            }
            is AuthPasswordEffect.ShowConfirmationResult -> {
                val intent = Intent(activity, ResultActivity::class.java)
                intent.putExtra("mode", ConfirmationMode)
                // Request code 4 sends the return to processOnResultHasAccountOpenedResult.
                activity.startActivityForResult(intent, 4)
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onPasswordForgot() = dispatch(AuthPasswordAction.ForgotPassword)

    override fun onPasswordReset() = dispatch(AuthPasswordAction.ResetPassword)

    /** AuthActivity's reset-password sheet hands its click to the password step. */
    fun onResetPasswordClicked() = onPasswordReset()

    override fun createViewModel(): BaseViewModel {
        // The sign-in holder must already hold an AuthPasswordSubcomponent; any other component
        // makes this cast throw.
        val subcomponent = AppComponentHolder.instance.getTransactionComponent().signInHolder.value.getComponent() as AuthPasswordSubcomponent
        val appComponent = subcomponent.appComponent
        val dispatchers = appComponent.dispatcherProvider.get()
        val interactor = subcomponent.interactorProvider.get()
        // The initial state hides back and shows EmptyText, which the toolbar shows until the view
        // model emits a new state.
        val viewModel: BaseViewModel = AuthPasswordViewModel(
            dispatchers,
            interactor,
            AuthPasswordState(false, EmptyText),
        )
        // The handlers are set after construction, so they are attached before createViewModel
        // returns the view model.
        viewModel.errorHandler = appComponent.analyticsSessionProvider.get()
        viewModel.analytics = appComponent.screenTrackerProvider.get()
        return viewModel
    }

    /**
     * SumsubResult is always dispatched first, whatever the code. After that, any code other than
     * RESULT_OK (-1) or 3 also opens the verification-failed screen. For example, RESULT_CANCELED
     * (0) opens it, and 3 does not.
     */
    private fun processOnSumsubResult(resultCode: Int) {
        dispatch(
            AuthPasswordAction.SumsubResult(
                resultCode = resultCode,
            ),
        )
        if (resultCode != Activity.RESULT_OK && resultCode != 3) {
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra("mode", VerificationFailedMode)
            activity.startActivityForResult(intent, 3)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Every outcome ends by returning to the start. Only RESULT_OK first runs completeConfirmation
     * with the activity.
     */
    private fun processOnResultHasAccountOpenedResult(
        resultCode: Int,
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> completeConfirmation(activity)
            else -> Unit
        }
        (listener as AuthActivity).returnToStart()
    }

    /**
     * Code 3 comes back from the verification-failed screen. RESULT_OK dispatches ResultConfirmed,
     * and any other code returns to the start.
     */
    private fun processOnResultCardAddResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> dispatch(AuthPasswordAction.ResultConfirmed)
            else -> (listener as AuthActivity).returnToStart()
        }
    }

    /** The step's activity, for the screens it builds. */
    internal val stepActivity: BaseActivity get() = activity
}
