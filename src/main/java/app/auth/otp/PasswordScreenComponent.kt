/*
 * Hosts one of two Compose screens, chosen by the constructor that is called. The OtpScenario
 * constructor gives the forgot-password OTP screen (kind 0), and the PasswordScenario constructor
 * gives the password entry screen (kind 1). Each override branches on kind. createViewModel builds
 * OtpViewModel or PasswordViewModel from the same feature component builder, and render casts the
 * collected state and fills the matching screen. User input goes back through sendEvent. Effects
 * return through handleAction2 into handleEffect, which either closes through the DashboardEvent
 * listener or passes the password result to the ContinueView listener.
 */
package app.auth.otp

import app.viewmodel5.sideEffectMediator
import app.viewmodel5.eventFlowHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.component.AppComponentHolder
import app.di.PasswordFeatureComponent as PasswordEnterFeatureComponent
import app.di.PasswordFeatureComponent
import app.analytics.ScreenInfo
import app.events11.ContinueButtonLambda
import app.events11.ContinueView
import app.events11.PasswordChangedEvent
import app.events11.PasswordEnterState
import app.events11.PasswordResult
import app.events11.PasswordScenario
import app.events11.ProviderSelectViewModel as PasswordViewModel
import app.support2.ScreenUtils
import app.support2.toSectionTitle
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2 as BaseComponent
import com.arkivanov.decompose.ComponentContext
import app.support.OtpContent as ForgotPasswordOtpScreen
import app.auth.otp.OtpContentState as ForgotPasswordOtpUiState
import androidx.compose.ui.Modifier
import app.support.AppStrings as StringResources
import app.viewmodel5.BaseDecomposeViewModel
import effects.UiEvent
import app.state.BaseState
import kotlinx.coroutines.flow.StateFlow
import forgotpassword.OtpScenario

/**
 * Serves two screens: [kind] 0 is the forgot-password OTP screen, any other value the password entry screen.
 */
internal class PasswordScreenComponent : BaseComponent {

    /**
     * Only the constructors set this: 0 for the OTP screen, 1 for password entry.
     */
    private val kind: Int
    /**
     * Holds an OtpScenario when kind is 0 and a PasswordScenario otherwise; the casts below rely
     * on this pairing.
     */
    private val scenario: Enum<*>
    /**
     * A DashboardEvent when kind is 0 and a ContinueView when kind is 1; handleEffect casts it to
     * match.
     */
    @JvmField val listener: Any

    constructor(
        componentContext: ComponentContext,
        activity: BaseBindingActivity<*>,
        scenario: OtpScenario,
        onActionListener: DashboardEvent,
    ) : super(componentContext, activity, "forgot_password") {
        this.kind = 0
        this.scenario = scenario
        this.listener = onActionListener
    }

    constructor(
        componentContext: ComponentContext,
        activity: BaseBindingActivity<*>,
        scenario: PasswordScenario,
        listener: ContinueView,
    ) : super(componentContext, activity, "password_enter") {
        this.kind = 1
        this.scenario = scenario
        this.listener = listener
    }

    /** The screen's view model (BaseComponent2's). */
    @JvmName("viewModelOf")
    private fun getViewModel(): BaseDecomposeViewModel = viewModel

    /** The view model's state; each screen casts it to its own state. */
    private val BaseDecomposeViewModel.state: StateFlow<BaseState>
        get() = stateHolder

    /** BaseComponent2's effect callback goes to this screen's handleEffect. */
    override fun handleAction2(effect: UiEvent) = handleEffect(effect)

    /** BaseComponent2 reads the analytics screen through this. */
    override fun getAnalyticsScreen(): ScreenInfo? = analyticsScreen

    /**
     * Each branch casts the collected state to its own state type, so the view model built for the
     * same kind must hold that type, or the cast throws.
     */
    @Composable
    override fun render() {

        when (kind) {

            // =========================
            // FORGOT PASSWORD OTP SCREEN
            // =========================
            0 -> {
                val state = getViewModel().state.collectAsState()

                // timer, otp and focusRequested are wrapped in remembered derivedStateOf, so their
                // readers update only when that field changes. email and the two flags are read
                // directly. The timer is resolved against hostActivity.
                val timer = remember {
                    derivedStateOf { (state.value as ForgotPasswordOtpState).timer?.resolve(hostActivity) }
                }
                val email = (state.value as ForgotPasswordOtpState).email
                val isResendEnabled = (state.value as ForgotPasswordOtpState).isResendEnabled
                val otp = remember {
                    derivedStateOf { (state.value as ForgotPasswordOtpState).otp }
                }
                val isOtpEnabled = (state.value as ForgotPasswordOtpState).isOtpEnabled
                val focusRequested = remember {
                    derivedStateOf { (state.value as ForgotPasswordOtpState).focusRequested }
                }
                val uiState = ForgotPasswordOtpUiState(email, timer, isResendEnabled, otp, isOtpEnabled, focusRequested)

                // Remembering the callback keyed on this component keeps one lambda instance
                // across recompositions.
                val onEvent = remember(this) {
                    { event: AsyncEvent ->
                        sendEvent(event)
                    }
                }

                ForgotPasswordOtpScreen(Modifier, uiState, onEvent)
            }

            // =========================
            // PASSWORD ENTER SCREEN
            // =========================
            else -> {
                val state = getViewModel().state.collectAsState()
                val password = (state.value as PasswordEnterState).password

                val onPasswordChangeState = remember(this) {
                    { value: String ->
                        sendEvent(PasswordChangedEvent(value))
                    }
                }

                // The strings are looked up on every composition; the subheader also passes
                // through toSectionTitle.
                val headerTitle = StringResources.string(Res.string.header_enter_password)
                val subHeaderTitle = StringResources.string(Res.string.forgot_password_message).toSectionTitle()

                // No error text is passed while the state has no error.
                val passwordError = if ((state.value as PasswordEnterState).hasError) {
                    StringResources.string(Res.string.invalid_password_alert)
                } else {
                    null
                }

                val isLoading = (state.value as PasswordEnterState).continueEnabled

                // Both button callbacks are ContinueButtonLambda on this component, told apart
                // only by the index, 0 or 1.
                val onBackAction = remember(this) { ContinueButtonLambda(this, 0) }
                val onAction = remember(this) { ContinueButtonLambda(this, 1) }

                ScreenUtils(
                    password,
                    onPasswordChangeState,
                    headerTitle,
                    subHeaderTitle,
                    null,
                    passwordError,
                    isLoading,
                    onBackAction,
                    onAction
                )
            }
        }
    }

    /**
     * Both branches run the same forgotPasswordComponentBuilder chain and cast the result. They
     * differ in the view model they create, and kind 1 also supplies a fresh PasswordEnterState.
     */
    override fun createViewModel(): Any {
        return when (kind) {
            0 -> {
                val comp = AppComponentHolder.instance.getComponent()
                    .featureComponents()
                    .passwordComponents()
                    .forgotPasswordComponentBuilder()
                    .build() as PasswordFeatureComponent
                val appComponent = comp.appComponent
                val viewModel = OtpViewModel(appComponent.dispatcherProvider.get(), comp.interactor.get())
                // The side-effect mediator and event flow holder are set after construction, from
                // the screen tracker and analytics session providers.
                viewModel.sideEffectMediator = appComponent.screenTrackerProvider.get()
                viewModel.eventFlowHolder = appComponent.analyticsSessionProvider.get()
                viewModel
            }

            else -> {
                val comp = AppComponentHolder.instance.getComponent()
                    .featureComponents().passwordComponents().forgotPasswordComponentBuilder()
                    .build() as PasswordEnterFeatureComponent
                val appComponent = comp.appComponent
                val viewModel = PasswordViewModel(
                    appComponent.dispatcherProvider.get(),
                    comp.interactor.get(),
                    PasswordEnterState(),
                )
                viewModel.sideEffectMediator = appComponent.screenTrackerProvider.get()
                viewModel.eventFlowHolder = appComponent.analyticsSessionProvider.get()
                viewModel
            }
        }
    }

    /**
     * Kind 1 maps its scenario by ordinal: ordinal 2, for example, gives CHANGE_PASSWORD. An
     * ordinal above 3 throws NoWhenBranchMatchedException. Kind 0 defers to the base class's
     * screen.
     */
    @get:JvmName("analyticsScreenValue")
    val analyticsScreen: ScreenInfo?
        get() {
            return when (kind) {
                1 -> {
                    // Matching on ordinal ties each result to the declaration order of the
                    // PasswordScenario entries.
                    when ((scenario as PasswordScenario).ordinal) {
                        0 -> ScreenInfo.ENTER_PASSWORD
                        1 -> ScreenInfo.FORGOT_PASSCODE_PASSWORD
                        2 -> ScreenInfo.CHANGE_PASSWORD
                        3 -> ScreenInfo.CLOSE_ACCOUNT_PASSWORD
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> {
                    super.getAnalyticsScreen()
                }
            }
        }

    /**
     * For kind 0 the base registration runs first, then the scenario goes to the view model as a
     * DataEvent; kind 1 only does the base registration.
     */
    override fun register() {

        when (kind) {

            0 -> {
                super.register()
                sendEvent(DataEvent(scenario as OtpScenario))
            }

            else -> {
                super.register()
            }
        }
    }

    /**
     * Kind 0 sends ScreenStartedEvent only after the base start has run.
     */
    override fun start() {

        when (kind) {

            0 -> {
                super.start()
                sendEvent(ScreenStartedEvent)
            }

            else -> {
                super.start()
            }
        }
    }

    /**
     * Kind 0 accepts only CloseEffect, and any other effect throws ClassCastException. Kind 1
     * accepts only PasswordResult.
     */
    fun handleEffect(effect: UiEvent) {

        when (kind) {

            0 -> {
                effect as CloseEffect
                (listener as DashboardEvent).onClose()
            }

            else -> {
                val result = effect as PasswordResult
                // In the CONFIRM_CLOSE scenario the password is reset with an empty
                // PasswordChangedEvent before the listener shows the error.
                if (scenario as PasswordScenario == PasswordScenario.CONFIRM_CLOSE) {
                    sendEvent(PasswordChangedEvent(""))
                }
                (listener as ContinueView).showError(result.password)
            }
        }
    }
}
