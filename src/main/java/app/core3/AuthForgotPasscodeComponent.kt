/*
 * Runs the forgot-passcode flow as a Decompose slot holding one child at a time: a password step,
 * or a passcode step in create or repeat scenario. View-model effects move forward from create to
 * repeat, then open ResultActivity with request code 3, whose result ends the flow with
 * PasscodeCompletedEvent. handleBack moves backward and leaves through AuthActivity's stack. Child
 * input comes back through showError and verifyPasscode as events for the view model.
 */
package app.core3

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.analytics.ScreenInfo
import app.component.AppComponentHolder
import app.ui.theme.ComposableContent as ComposableComponent
import app.di.ProviderHolder
import app.events.ResultMode
import app.events.OperationSucceeded
import app.events11.ContinueView
import app.auth.otp.PasswordScreenComponent as PasswordComponent
import app.support.ActivityClassResolver
import app.support.StatusScreen
import app.support2.LoadingOverlay
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.ui.result.PasscodeCompletedEvent
import app.ui.result.PasscodeSource
import app.auth4.StakingHolder
import app.viewmodel5.BaseDecomposeViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.pop
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import effects.UiEvent
import passcode.ForgotPasscodeCreate
import passcode.ForgotPasscodeRepeat
import passcode.PasscodeCallback
import passcode.PasscodeEnterComponent as PasscodeComponent

/**
 * Component responsible for handling the "Forgot Passcode" screen within the authentication flow.
 *
 * @param componentContext The context of the component.
 * @param activity The base binding activity associated with this component.
 * @param listener The listener of the authentication flow.
 */
class AuthForgotPasscodeComponent(
    componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val listener: AuthForgotPasscodeListener
): BaseComponent2(componentContext, activity, "AuthForgotPasscode"), ContinueView, PasscodeCallback {

    /**
     * activate replaces the shown child, so only one step is alive at a time.
     */
    private val navigation = SlotNavigation<ErrorCause>()

    /**
     * Built on first access, which render makes. The serializer lets Decompose save and restore
     * the active configuration, so configurations must stay serializable.
     */
    private val slot by lazy {
        // With no else branch, this when compiles only while it covers every ErrorCause subtype,
        // so a new subtype needs a child here.
        componentContext.childSlot<ComponentContext, ErrorCause, ComposableComponent>(
            source = navigation,
            serializer = ErrorCause.serializer(),
            childFactory = { config, context ->
                when (config) {
                    is PasscodeEnter -> PasscodeComponent(context, activity, config.scenario, this)
                    is PasswordEnter -> PasswordComponent(context, activity, config.scenario, this)
                }
            },
        )
    }

    /**
     * Wraps the password in PasswordEnteredEvent and passes it to sendEvent.
     */
    override fun showError(password: String) {
        sendEvent(
            PasswordEnteredEvent(password)
        )
    }

    /**
     * Steps back through the flow; from the password step the flow is left.
     *
     * @param q The configuration of the active child, if any.
     */
    fun handleBack(q: ErrorCause?) {
        // Back reverses the forward order: repeat goes to create, create goes to the password
        // step, and a password step or an empty slot (null) pops AuthActivity's stack.
        when (q) {
            is PasscodeEnter -> {
                when (q.scenario) {
                    ForgotPasscodeCreate.INSTANCE ->
                        navigation.activate(PasswordEnter())
                    ForgotPasscodeRepeat.INSTANCE ->
                        navigation.activate(PasscodeEnter(ForgotPasscodeCreate.INSTANCE))
                    else -> {}
                }
            }
            else -> {
                (listener as AuthActivity).navigation.pop()
            }
        }
    }

    @Composable
    override fun render() {
        Column {
            val slotState by slot.subscribeAsState()

            // Read per composition, so both back handlers below act on the step shown now.
            val event = slotState.child?.configuration

            StatusScreen { handleBack(event) }

            slotState.child?.instance?.render()

            // Shown only while a child is active; a click steps back like StatusScreen.
            LoadingOverlay(
                visible = event != null,
                onClick = { handleBack(event) }
            )
        }
    }

    /**
     * Kind 1 is the create step and kind 2 the repeat step; other kinds are ignored.
     * For kind 2, onError goes with the event.
     */
    override fun verifyPasscode(kind: Int, passcode: String, onError: () -> Unit) {
        when (kind) {
            1 ->
                sendEvent(
                    PasscodeCreatedEvent(passcode)
                )
            // Only the repeat step forwards onError, for the case where the repeated passcode is
            // rejected.
            2 ->
                sendEvent(
                    PasscodeRepeatedEvent(passcode, onError)
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode and data are not read, so any return with request 3 reports the flow as
        // completed.
        when (requestCode) {
            // Request code used for ResultActivity
            3 ->
                (listener as AuthActivity).dispatchEvent(PasscodeCompletedEvent(PasscodeSource.FORGOT))
        }
    }

    override fun onContinueClicked() {
        (listener as AuthActivity).dispatchEvent(StakingHolder)
    }

    override fun createViewModel(): BaseDecomposeViewModel {
        val appComponent = AppComponentHolder.instance.getComponent()

        // Dependencies come from the global app component; the properties are set before the view
        // model is returned.
        return PasscodeViewModel(
            appComponent.dispatcherProvider.get(),
            appComponent.authOnlyInteractor.get(),
            ForgotPasscodeInitialState
        ).apply {
            passcodeToSet = ""
            analyticsManager = appComponent.screenTrackerProvider.get()
            errorManager = appComponent.analyticsSessionProvider.get()
        }
    }

    override fun getAnalyticsScreen(): ScreenInfo {
        return ScreenInfo.AUTH_FORGOT_PASSCODE
    }

    override fun handleAction2(effect: UiEvent) {

        // The cast throws ClassCastException for any UiEvent that is not a ForgotPasscodeEffect.
        when (effect as ForgotPasscodeEffect) {

            is BackAction -> {
                // Same BackAction that StoreCallback kind 0 sends.
                navigation.activate(PasscodeEnter(ForgotPasscodeCreate.INSTANCE))
            }
            is CallToActionClickListener -> {
                navigation.activate(PasscodeEnter(ForgotPasscodeRepeat.INSTANCE))

            }
            is NavigateBackAction -> {
                // Request code 3 ties this launch to the completion branch in onActivityResult.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        ActivityClassResolver.resolveActivityClass(ResultActivity::class)
                    ).apply {
                        putExtra("mode", OperationSucceeded)
                    },
                3
                )
                // Zero for both animations switches without a transition.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
