/*
 * Drives the code-entry step of sign-in as a Decompose screen. LoginViewModel, built in
 * createViewModel from the sign-in DI component, owns the state and emits effects. Content renders
 * that state, and handleEffect turns the effects into navigation, other activities, loader events
 * or a captcha. A hidden CaptchaWebView sits in the activity's content view while the component is
 * attached, and a managed captcha runs in a child slot drawn over the screen. Activities started
 * for a result report back through onActivityResult as actions, keyed by the request codes that
 * handleEffect uses, and onAttach seeds the view model with the step's arguments.
 */
package app.auth.start

import activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import auth.AuthStartArgs
import auth.AuthStartListener
import auth.HideLoading
import auth.ShowLoading
import authnav.SessionScreenConfig
import captcha.ManagedCaptchaComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.general.account.blocked.AccountBlockedActivity
import com.jalronex.application.view.captcha.CaptchaWebView
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.session.SessionState
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import component.BaseScreenComponent
import app.di.ChildComponent as AuthStartComponentImpl
import app.component.AppComponentHolder
import app.analytics2.EventFlowHolder
import model.AuthStartScreenModel
import effects.UiEvent as Effect
import result.AttemptsExpiredMode
import result.CountryRestrictedMode
import result.VpnCheckMode
import result.VpnDetectedMode
import screen.AuthStartScreen
import topbar.TopBarMode
import app.viewmodel5.BaseDecomposeViewModel as BaseViewModel

internal class AuthStartComponent(
    componentContext: ComponentContext,
    private val activity: BaseActivity,
    private val config: AuthStartConfig,
    private val listener: AuthStartListener,
    /** An e-mail verification link's code, entered as the step opens (no new code is asked for). */
    private val otpCode: String? = null,
) : BaseScreenComponent(componentContext, activity, "auth_start") {

    /**
     * Created with the component but kept GONE. Each onAttach adds it to the activity's content
     * view and each onDetach removes it, so it is in the view tree only while the component is
     * attached.
     */
    private val captchaView = CaptchaWebView(activity, null).apply {
        visibility = View.GONE
    }

    /**
     * Holds at most one Unit configuration: navigating to Unit opens the managed captcha, and
     * dismiss closes it.
     */
    private val captchaNavigation = SlotNavigation<Unit>()

    /**
     * Lazy, so the slot is built on first use from Content or handleEffect. With a null serializer
     * an open captcha is not kept when state is saved. Solving it dismisses the slot first, then
     * forwards the token as the same CaptchaSolvedAction the invisible captcha sends.
     */
    private val captchaSlot by lazy {
        childSlot(
            source = captchaNavigation,
            serializer = null,
            childFactory = { _, context -> ManagedCaptchaComponent(context) { token -> captchaNavigation.dismiss(); sendAction(CaptchaSolvedAction(token)) } },
        )
    }

    override val topBarMode: TopBarMode
        get() = TopBarMode.ENTER_CODE

    @Composable
    override fun Content() {
        // Every read below casts to AuthStartOtpState, so the view model must emit only that type;
        // any other state throws ClassCastException here.
        val state = viewModel().state.collectAsState()
        // otp, timer and focusRequested go to the model as derived State objects, while email and
        // the two enabled flags are copied as plain values on each recomposition.
        val otp = remember { derivedStateOf { (state.value as AuthStartOtpState).otp } }
        val timer = remember { derivedStateOf { (state.value as AuthStartOtpState).timer } }
        val focusRequested = remember { derivedStateOf { (state.value as AuthStartOtpState).focusRequested } }
        val model = AuthStartScreenModel(
            (state.value as AuthStartOtpState).email,
            otp,
            (state.value as AuthStartOtpState).isResendEnabled,
            timer,
            (state.value as AuthStartOtpState).isOtpEnabled,
            focusRequested,
        )

        Box {
            AuthStartScreen(null, model) { action -> sendAction(action) }
            // The managed captcha is shown on top of the screen while the slot is active
            captchaSlot.subscribeAsState().value.child?.instance?.Content()
        }
    }

    /**
     * Request codes match the ones handleEffect starts activities with: 3 for VPN detected, 4 for
     * country restricted, 1001 for the VPN check. Codes 3 and 4 send their action whatever the
     * result code is, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> sendAction(VpnDetectedResultAction)
            4 -> sendAction(CountryRestrictedResultAction)
            1001 -> {
                // The VPN check result is forwarded only on RESULT_OK with data. A missing
                // session_expired_at reads as 0, while session_state must be present for the cast
                // to succeed.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val sessionState = data.getSerializableExtra("session_state") as SessionState
                    val sessionExpiredAt = data.getLongExtra("session_expired_at", 0)
                    sendAction(VpnCheckResultAction(sessionState, sessionExpiredAt))
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The cast requires the sign-in holder to hold an AuthStartComponentImpl when the view
        // model is created.
        val component = AppComponentHolder.instance.getTransactionComponent().signInHolder.value.getComponent() as AuthStartComponentImpl
        val appComponent = component.appComponent
        return LoginViewModel(
            appComponent.dispatcherProvider.get(),
            component.captchaInteractor.get(),
        ).also {
            // The analytics and error managers are set as properties after construction, not
            // passed to the constructor.
            it.analyticsManager = appComponent.screenTrackerProvider.get()
            it.errorManager = appComponent.errorManagerProvider.get() as EventFlowHolder
        }
    }

    override fun onAttach() {
        super.onAttach()
        activity.findViewById<ViewGroup>(android.R.id.content).addView(captchaView)
        // The config must be AuthStartArgs; its email, referral code, session flag and retry time
        // seed the view model.
        val args = config as AuthStartArgs
        // A code from a verification link is sent before DataEvent, so the view model receives the
        // entered code first.
        otpCode?.let { sendAction(OtpChangedEvent(it)) }
        sendAction(DataEvent(args.email, args.referralCode, args.isSessionCreated, args.sessionLimitRetryAt))
    }

    override fun onDetach() {
        super.onDetach()
        activity.findViewById<ViewGroup>(android.R.id.content).removeView(captchaView)
    }

    override fun handleEffect(effect: Effect) {
        // Only AuthStartEffect subtypes are expected here, since any other effect fails this cast.
        when (val authEffect = effect as AuthStartEffect) {
            is CloseEffect -> close()
            is AuthorizedEffect -> {
                // The listener's activity must be AuthActivity. Session state and email are
                // written to it before the session screen config is appended to its stack.
                val authActivity = listener.activity as AuthActivity
                authActivity.sessionState = authEffect.sessionState
                authActivity.email = authEffect.email
                val screenConfig = SessionScreenConfig(authEffect.sessionState)
                authActivity.navigation.navigate(
                    transformer = { stack -> stack + screenConfig },
                    onComplete = { _, _ -> },
                )
            }

            is ShowCaptchaEffect -> when (authEffect.captchaType) {
                // Runs the invisible captcha in the attached WebView. The first callback opens the
                // managed captcha slot, and the second sends the solved token.
                CaptchaType.INVISIBLE -> captchaView.execute(
                    { captchaNavigation.navigate(transformer = { Unit }, onComplete = { _, _ -> }) },
                    { token -> sendAction(CaptchaSolvedAction(token)) },
                )

                // Opening the slot makes Content draw ManagedCaptchaComponent over the screen.
                CaptchaType.MANAGED -> captchaNavigation.navigate(transformer = { Unit }, onComplete = { _, _ -> })
            }

            is AttemptsExpiredEffect -> {
                // Clears the whole task and starts the result screen in a new one, then finishes
                // the host with no transition, so nothing from sign-in stays on the back stack.
                hostActivity.startActivity(Intent(hostActivity, ResultActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("mode", AttemptsExpiredMode())
                })
                hostActivity.finish()
                hostActivity.overridePendingTransition(0, 0)
            }
            is CountryRestrictedEffect -> {
                // Started with code 4, so its return arrives as CountryRestrictedResultAction.
                activity.startActivityForResult(Intent(activity, ResultActivity::class.java).apply {
                    putExtra("mode", CountryRestrictedMode)
                }, 4)
                activity.overridePendingTransition(0, 0)
            }
            is VpnCheckEffect -> {
                // Started with code 1001, so a successful return carries the session state and
                // expiry back as VpnCheckResultAction.
                activity.startActivityForResult(Intent(activity, ResultActivity::class.java).apply {
                    putExtra("mode", VpnCheckMode(VpnCheckScenario.AUTH))
                }, 1001)
                activity.overridePendingTransition(0, 0)
            }
            is VpnDetectedEffect -> {
                // Started with code 3, so its return arrives as VpnDetectedResultAction.
                activity.startActivityForResult(Intent(activity, ResultActivity::class.java).apply {
                    putExtra("mode", VpnDetectedMode)
                }, 3)
                activity.overridePendingTransition(0, 0)
            }
            is AuthBlockedEffect -> {
                // The blocked account's screen, whose form takes an e-mail for this session: started
                // without a result and without clearing the task.
                with(hostActivity) {
                    startActivity(Intent(this, AccountBlockedActivity::class.java).apply {
                        putExtra("is_email_collected", false)
                    })
                    overridePendingTransition(0, 0)
                }
            }
            is ShowLoadingEffect -> listener.onEvent(ShowLoading)
            is HideLoadingEffect -> listener.onEvent(HideLoading)
            is RestartAuthEffect -> listener.navigation.navigate(
                transformer = { stack -> stack.dropLast(1) },
                onComplete = { _, _ -> },
            )
        }
    }
}
