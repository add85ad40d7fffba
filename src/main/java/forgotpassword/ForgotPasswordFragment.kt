/*
 * Hosts the forgot-password flow as a Compose screen. The screen shows the active child of a
 * Decompose stack (code entry, new password, or a support message) under a top bar whose title
 * depends on the child and the scenario. Effects from RecoveryViewModel arrive in
 * handleScreenAction, which drives the stack navigation, starts ResultActivity or SumsubActivity
 * for a result, or pops the back stack. Those results come back through onActivityResult, keyed by
 * request code. The scenario and skipOtp are read from the arguments in onViewCreated, so the
 * scenario is unset until then. The settings listener is resolved in onAttach.
 */
package forgotpassword

import app.events11.ContinueView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.ui.navigation2.StateFragment
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import common.ScreenType
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.imePadding
import forgotpassword.ListTransform as Callback
import otp.OtpActions
import app.password.ProfileUpdateListener
import checkout.policy.OrderPolicyScreens
import resultmode.MobileAuthResultMode
import resultmode.PermanentlyDeniedResultMode
import resultmode.UploadIdResultMode
import app.settings2.ChatModeRoute
import app.settings2.CloseAccount
import settings.SettingsCallbacks
import app.ui.theme.LocalAppColors as LocalThemeColors
import ui.toolbar.TopBar
import app.support.ActivityClassResolver
import uikit.ContentDivider
import app.support.localizedString
import app.support2.LazyFactory
import app.viewmodel5.BaseViewModel
import app.auth.otp.DashboardEvent
import app.auth.otp.PasswordScreenComponent
import app.ui.fragments.BaseBindingActivity
import app.ui.theme.ComposableContent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.value.Value

internal class ForgotPasswordFragment :
    StateFragment<PasswordConditionItem, KycNavigator>(),
    OtpActions, ProfileUpdateListener, ContinueView {
    /**
     * The view model is created lazily with the factory from ViewModelFactoryProducer and also
     * serves as the event view model for the base class.
     */
    private val viewModelLazy = viewModels<RecoveryViewModel>(factoryProducer = ViewModelFactoryProducer())
    /**
     * The navigation handle for the child stack that render displays.
     */
    internal val resultLauncher = StackNavigation<BackdropState>()
    /**
     * Built once on first access from ForgotPasswordFragmentCallbacks(this, 0) and then cast to
     * the stack value that render subscribes to.
     */
    private val argsLazy = LazyFactory.create { ForgotPasswordFragmentCallbacks(this, 0)() as Value<ChildStack<BackdropState, ComposableContent>> }

    internal lateinit var scenario: ForgotPasswordScenario
    internal var skipOtp = false
    private lateinit var listener: SettingsCallbacks

    override val eventViewModel: BaseViewModel
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing SettingsCallbacks takes priority. Otherwise the activity
        // must implement it, or the cast throws ClassCastException.
        listener = parentFragment as? SettingsCallbacks ?: requireActivity() as SettingsCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scenario is lateinit, so reading it before this line, in render or onActivityResult,
        // throws UninitializedPropertyAccessException.
        scenario = requireArguments().getSerializable(FRAGMENT_ARG_SCENARIO) as ForgotPasswordScenario
        skipOtp = requireArguments().getBoolean(FRAGMENT_FLAG_SKIP_OTP, false)
    }

    override fun handleScreenAction(effect: KycNavigator) {
        when (effect) {
            is ClearErrorEvent -> onBackAndHideKeyboard()
            is AgreementsRequestEvent -> parentFragmentManager.popBackStack()
            is ShowNextStep -> {
                val callback = Callback(2, NextStepConfig())
                resultLauncher.a(NavigationCompletion(3), callback)
            }
            is ShowMobileAuthResult -> startForResult(MOBILE_AUTH) {
                putExtra("mode", MobileAuthResultMode)
            }
            is ShowUploadIdResult -> startForResult(CHALLENGES) {
                putExtra("mode", UploadIdResultMode)
            }
            is BackEvent2 -> {
                // The same parent-then-activity lookup as onAttach, here for the listener that is
                // told about the dismissal.
                val actionListener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
                actionListener.onDismiss()
                onBackAndHideKeyboard()
            }
            is RequestPasswordEvent -> {
                resultLauncher.a(NavigationCompletion(4), ConfigTransformer(1, SupportStep))
                OrderPolicyScreens.showSetPassword(
                    parentFragmentManager,
                    viewLifecycleOwner,
                    ScreenType.SETTINGS,
                    ForgotPasswordFragmentCallbacks(this, 1),
                    ::returnToEnterPassword
                )
            }
            is ConfirmCoroutine -> {
                // The token from the effect is passed to SumsubActivity as the
                // liveness_check_token extra.
                openSumsub(effect.token)
            }
        }
    }

    private fun returnToEnterPassword() {
        parentFragmentManager.popBackStack()
    }

    private fun openSumsub(token: String) {
        val activityClass = ActivityClassResolver.resolveActivity(SumsubActivity::class)
        val intent = Intent(requireContext(), activityClass).apply {
            putExtra("liveness_check_token", token)
        }
        startActivityForResult(intent, SUMSUB)
        // Both animation resources are 0, so the activity switch has no transition animation.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun startForResult(requestCode: Int, block: Intent.() -> Unit) {
        val activityClass = ActivityClassResolver.resolveActivity(ResultActivity::class)
        val intent = Intent(requireContext(), activityClass)
        intent.block()
        // The request code chosen by the caller decides which branch of onActivityResult handles
        // the result.
        startActivityForResult(intent, requestCode)
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MOBILE_AUTH -> {
                // The branch follows the enum's declaration order, not its names, so reordering
                // ForgotPasswordScenario changes the route. Ordinal 0 goes to the chat route, 1
                // closes the account, and any other ordinal pops back. The result code is ignored.
                when (scenario.ordinal) {
                    0 -> listener.onAction(ChatModeRoute)
                    1 -> listener.onAction(CloseAccount(true))
                    else -> parentFragmentManager.popBackStack()
                }
            }
            // RESULT_OK (-1) confirms the denial to the view model. Any other code, such as
            // RESULT_CANCELED (0), leaves the flow.
            FALLBACK -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendEvent(DeniedResultConfirmed)
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
            // The support request opens only on RESULT_OK, but this screen is popped in both
            // cases.
            CHALLENGES -> {
                if (resultCode == Activity.RESULT_OK) {
                    OrderPolicyScreens.openSupportRequest(requireContext())
                }
                parentFragmentManager.popBackStack()
            }
            SUMSUB -> {
                // The view model receives the raw result code before the fallback check.
                sendEvent(SumsubResultEvent(resultCode))
                // For example, RESULT_CANCELED (0) opens the permanently-denied result screen
                // under FALLBACK, while RESULT_OK (-1) or 3 opens nothing.
                if (resultCode != Activity.RESULT_OK && resultCode != 3) {
                    startForResult(FALLBACK) {
                        putExtra("mode", PermanentlyDeniedResultMode)
                    }
                }
            }
        }
    }

    override fun onProfileUpdated(
        password: String,
        passwordRepeat: String,
        oldIsVisible: Int?,
        newIsVisible: Int?,
        oldIsEnabled: Int?,
        newIsEnabled: Int?
    ) {
        // The four visibility and enabled arguments are dropped, and only the two password strings
        // reach the view model.
        sendEvent(PasswordCreatedEvent(password, passwordRepeat))
    }

    @Composable
    override fun render() {
        // subscribeAsState recomposes this screen whenever the stack changes, so the body and
        // title follow the active child.
        val screen = argsLazy.value.subscribeAsState().value.active
        // Only the code-entry child uses a scenario-specific title: the OTP title for
        // HOST_FORGOT_PASSWORD and the plain forgot-password title for the others. Every other
        // child shows the authorization header.
        val title = localizedString(
            when (screen.configuration) {
                is Otp -> {
                    when (scenario) {
                        ForgotPasswordScenario.HOST_FORGOT_PASSWORD -> R.string.forgot_password_title_otp
                        else -> R.string.forgot_password_title
                    }
                }
                else -> R.string.authorization_header
            }
        )
        Column(
            modifier = Modifier.background(LocalThemeColors.current.surface).systemBarsPadding().imePadding()
        ) {
            TopBar(
                title = title,
                onBackAndClose = remember(this@ForgotPasswordFragment) {
                    ForgotPasswordFragmentCallbacks(this@ForgotPasswordFragment, 2)
                }
            )
            ContentDivider()
            // weight(1f) gives the child all the height left under the bar and the divider.
            Box(modifier = Modifier.weight(1f)) {
                screen.instance.Content()
            }
        }
    }

    override fun onResendRequested() {
        // Asking for a new code goes to the view model as ForgotPasswordAction.
        sendEvent(ForgotPasswordAction)
    }

    override fun showError(password: String) {
    }

    override fun onContinueClicked() {
    }

    /**
     * The flow's screen for [config]: the code (once it is confirmed, the identity checks start),
     * the new password, or support (under its sheet).
     */
    internal fun createChild(config: BackdropState, context: ComponentContext): ComposableContent {
        // The host activity must be a BaseBindingActivity, or this cast throws.
        val activity = requireActivity() as BaseBindingActivity<*>
        return when (config) {
            is Otp -> PasswordScreenComponent(context, activity, config.scenario, object : DashboardEvent {
                // Closing the code screen reports BalanceTypeAValue to the view model.
                override fun onClose() = sendEvent(BalanceTypeAValue)
            })
            is CreatePassword -> CreatePasswordStep(context, activity, config.scenario, ::onProfileUpdated)
            SupportStep -> MessageStep(R.string.forgot_password_support_message) { onBackAndHideKeyboard() }
        }
    }

    companion object {
        // Request codes of the activities started for a result from this screen.
        private const val MOBILE_AUTH = 1
        private const val FALLBACK = 2
        private const val CHALLENGES = 3
        private const val SUMSUB = 4
        /**
         * Argument keys that onViewCreated reads, for the skip flag and the serialized scenario.
         */
        const val FRAGMENT_FLAG_SKIP_OTP = "skip_otp"
        const val FRAGMENT_ARG_SCENARIO = "scenario"
    }
}
