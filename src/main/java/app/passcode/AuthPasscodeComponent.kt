/*
 * Runs the passcode setup step of authentication as a Decompose component. A child slot shows the
 * passcode entry in create or repeat mode, and each entered code returns through verifyPasscode as
 * an event for the LoginPresenter built in createViewModel. The presenter answers with actions
 * that handleAction2 uses to switch the slot, offer biometrics or send the activity to the pin
 * code screen. The header reads the presenter's state, and register builds the slot and sends the
 * session state before any entry happens.
 */
package app.passcode

import effects.UiEvent

import android.app.AlertDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.analytics.ScreenInfo
import app.di.AuthComponentProvider
import app.di.AuthPasscodeComponentImpl
import app.di.authPasscodeComponent
import app.di.Injector
import app.keyboard.EmptyText
import app.navigation.PinCodeScreen
import app.navigation.PinMode
import app.ui.auth.AuthPasscodeHeader
import app.ui.fragments.BaseBindingActivity
import app.ui.theme.ComposableContent as ComposableComponent
import app.ui.theme.LocalAppTheme
import app.ui.navigation2.BaseComponent2
import passcode.PasscodeEnterComponent as PasscodeComponent
import passcode.AuthPasscodeCreate
import passcode.AuthPasscodeRepeat
import app.viewmodel5.BaseDecomposeViewModel
import app.biometric.BiometricPromptCore as TaggedHolder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.domain.enums.session.SessionState
import passcode.PasscodeCallback
import app.state.BaseState
import kotlinx.coroutines.flow.StateFlow
import authstep.AuthStepListener

class AuthPasscodeComponent(
    private val componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val sessionState: SessionState,
    private val listener: AuthStepListener,
): BaseComponent2(
    componentContext,
    activity,
    "AuthPasscode"
), PasscodeCallback {
    /**
     * Used only to check canAuthenticate before biometrics are offered on BackAction.
     */
    private val alertHelper = TaggedHolder(activity)
    /**
     * Drives the slot; each activate replaces the single shown child with the new config.
     */
    private val slotNavigation = SlotNavigation<AuthPasscodeConfig>()

    // Hosts the passcode entry step (create or repeat).
    private val slot by lazy {
        // With serializer null, the shown config is not saved for state restoration. A
        // RepeatPasscodeConfig opens the entry in repeat mode, and any other config opens it in
        // create mode; this component is the entry's PasscodeCallback.
        componentContext.childSlot<ComponentContext, AuthPasscodeConfig, ComposableComponent>(
            source = slotNavigation,
            serializer = null,
        ) { configuration, childContext ->
            PasscodeComponent(
                childContext,
                activity, if (configuration is RepeatPasscodeConfig) AuthPasscodeRepeat.INSTANCE else AuthPasscodeCreate.INSTANCE,
                this@AuthPasscodeComponent
            )
        }
    }

    /**
     * Step 1 is the first entry and step 2 the confirmation, whose event carries onError so the
     * receiver can call back into the entry screen. Any other step value sends nothing.
     */
    override fun verifyPasscode(step: Int, passcode: String, onError: () -> Unit) {
        when(step){
            1 -> {
                PasscodeCreatedEvent(passcode).sendEvent()
            }
            2 -> {
                PasscodeRepeatedEvent(
                    passcode = passcode,
                    onError = onError
                ).sendEvent()
            }
        }
    }

    /** The view model's state (the header reads it as AuthPasscodeState). */
    private val BaseDecomposeViewModel.state: StateFlow<BaseState>
        get() = stateHolder

    @Composable
    override fun render() {

        // Reads through the extension below, so the header recomposes on each new presenter state.
        val state = viewModel.state.collectAsState()
        val slotState = slot.subscribeAsState()

        Column(
            modifier = Modifier
                .background(
                    LocalAppTheme.current.colors.background,
                    RectangleShape
                )
        ) {
            // Back is offered only on the repeat step, where it returns to create; on the create
            // step onBack is null.
            val onBack: (() -> Unit)? =
                if (slotState.value.child?.configuration is RepeatPasscodeConfig) {
                    { slotNavigation.activate(CreatePasscodeConfig) }
                } else {
                    null
                }

            // The cast throws if the presenter emits a state other than AuthPasscodeState.
            AuthPasscodeHeader(state.value as AuthPasscodeState, onBack)

            BackHandler {
                onBack?.invoke()
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
            ) {
                slot.subscribeAsState().value.child?.instance?.render()
            }
        }
    }

    override fun handleAction2(effect: UiEvent) {
        when(effect){
            is NavigateBackAction -> {
                // The listener must be an AuthActivity or this cast throws ClassCastException;
                // isConfirmation picks CONFIRMATION mode, otherwise AUTH.
                val authActivity = listener as AuthActivity
                authActivity.navigate(
                    PinCodeScreen(if (authActivity.isConfirmation) PinMode.CONFIRMATION else PinMode.AUTH)
                )
            }
            is ConfirmEvent2 -> slotNavigation.activate(CreatePasscodeConfig)
            is ConfirmEvent -> slotNavigation.activate(PasscodeRepeat.INSTANCE)
            is BackAction -> {
                // Without biometric support the answer is false at once; otherwise the dialog
                // cannot be dismissed, so one of its buttons must send the answer.
                if(!alertHelper.canAuthenticate()){
                    BiometricsEnableEvent(false).sendEvent()
                }
                else AlertDialog.Builder(activity, 2131951695)
                    .setTitle(2131886198)
                    .setMessage(2131886197)
                    .setCancelable(false)
                    .setPositiveButton(2131886195) { _, _ ->
                        BiometricsEnableEvent(true).sendEvent()
                    }
                    .setNegativeButton(2131886196) { _, _ ->
                        BiometricsEnableEvent(false).sendEvent()
                    }
                    .show()
            }
        }
    }

    override fun createViewModel(): BaseDecomposeViewModel {
        // Both casts throw if the injected provider or subcomponent has another type.
        val component = (Injector.appComponent().subcomponents().authComponents.value as AuthComponentProvider)
            .authPasscodeComponent() as AuthPasscodeComponentImpl
        val appComponent = component.appComponent
        val dispatchers = appComponent.dispatcherProvider.get()
        val interactor = component.interactorProvider.get()
        // The presenter starts with an empty title, and its trackers and entered code are set
        // before it is returned.
        return LoginPresenter(dispatchers, interactor, AuthPasscodeState(EmptyText)).also {
            it.enteredPasscode = ""
            it.screenTracker = appComponent.screenTrackerProvider.get()
            it.errorTracker = appComponent.analyticsSessionProvider.get()
        }
    }

    override fun register() {
        super.register()

        // Creates the child slot before the first event is sent.
        slot
        // Hands the constructor's sessionState to the presenter as its first event.
        DataEvent(sessionState).sendEvent()
    }

    override fun getAnalyticsScreen(): ScreenInfo =
        ScreenInfo.AUTH_PASSCODE
}
