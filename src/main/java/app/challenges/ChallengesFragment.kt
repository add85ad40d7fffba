/*
 * Hosts the profile and challenges screen. It draws the presenter's ProfileState with Compose and
 * forwards callbacks and lifecycle events to the presenter through sendEvent. In
 * handleScreenAction it turns the presenter's one-off ChallengeEffect values into navigation,
 * activity starts and permission requests. The presenter is a lazily created ProfilePresenter, and
 * listener must be set in onAttach before any effect that routes through it. Notification
 * permission state is reported from onCreate, onResume, the notification effect and the permission
 * launcher, and parent fragment results come back through ResultCallback.
 */
package app.challenges

import accountcreation.lambda.BoundLambda
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.viewmodel2.OwnerProducer
import app.events.ResultModeAuth as AuthMode
import app.hunt.events.lambda.RecomposeLambda
import app.kyc.ChallengeMessage
import app.analytics.ScreenInfo
import app.settings2.AccountRoute
import app.settings2.ChallengeActivate as ChallengeActivateEffect
import app.settings2.ChallengeClaimReward as ChallengeClaimRewardEffect
import app.settings2.LanguageRoute
import app.settings2.SettingsReferralRoute
import app.settings2.SettingsNavigator
import app.support.ActivityClassResolver
import app.ui.exchange.WalletEffectHandler
import app.ui.exchange.addObserver
import app.ui.navigation2.StateFragment
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel2.ViewModelLazyOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import effects.UiEvent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope

class ChallengesFragment : StateFragment<ProfileState, ChallengeEffect>() {
    /**
     * Creates ProfilePresenter on first read through ProfilePresenter.Factory, with both
     * ViewModelStoreProvider arguments sharing one owner lazy; NONE takes no lock, so reads must
     * stay on one thread.
     */
    private val viewModelProvider = run {
        val factoryProducer = { ProfilePresenter.Factory }
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(4, this))
        ViewModelLazyOf(
            ProfilePresenter::class,
            ViewModelStoreProvider(ownerLazy, 0),
            factoryProducer,
            ViewModelStoreProvider(ownerLazy, 1)
        )
    }

    /**
     * Set in onAttach; any effect that reaches this property earlier throws because it is still
     * uninitialized.
     */
    internal lateinit var listener: SettingsNavigator
    /**
     * Reads the "FOCUS_ON_NICKNAME" argument once, on first use; a missing key gives false, and
     * requireArguments throws if the fragment has no arguments. It decides whether renderScreen
     * starts the nickname collector.
     */
    private val isNotificationsEnabled = lazy { requireArguments().getBoolean("FOCUS_ON_NICKNAME") }
    /**
     * Registered in a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires; the granted flag goes to ResultCallback with kind 0.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ResultCallback(this, 0)
    )

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SETTINGS_PROFILE

    override fun handleScreenAction(action: ChallengeEffect) {
        action as ChallengeEffect
        when (action) {
            is OpenKycProfileEffect,
            is OpenSumsubProfileEffect,
            -> startActivity(
                Intent(
                    requireContext(),
                    ActivityClassResolver.toJavaClass(SumsubActivity::class)
                ).putExtra("scenario", ChallengeMessage.PROFILE)
            ).also {
                // Passing 0 for both animations shows the new activity without a transition.
                requireActivity().overridePendingTransition(0, 0)
            }

            is TurnOnNotificationEffect -> getContext()?.let { context ->
                val sdkInt = Build.VERSION.SDK_INT
                val screenResumeEvent = ScreenPauseEvent
                // Below API 33 notifications need no runtime permission, so ScreenPauseEvent goes
                // out at once. From 33 on, a granted permission (0 is PERMISSION_GRANTED) sends
                // the same event, a case that needs a rationale sends BackEvent2, and otherwise
                // the system dialog opens and its answer arrives through ResultCallback. Without a
                // context nothing happens.
                if (sdkInt < 33) {
                    sendEvent(screenResumeEvent)
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0) {
                        sendEvent(screenResumeEvent)
                    } else if(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        sendEvent(BackEvent2)
                    } else {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

            is IdleState -> {
                listener.onAction(AccountRoute)
            }

            is OpenNotificationSettingsEffect -> getContext()?.let { context ->
                try {
                    // Opens the app's own notification settings page. If starting it throws, for
                    // example because no activity handles the action, the catch opens the app
                    // details screen addressed by a package: URI instead.
                    context.startActivity(
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                    )
                } catch (e: Exception) {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null as String?)
                        )
                    )
                }
            }

            is OpenLanguageSettingsEffect -> {
                listener.onAction(LanguageRoute)
            }

            is ReferralOpenEvent -> {
                listener.onAction(SettingsReferralRoute)
            }

            is StartResult -> startActivity(
                Intent(
                    requireContext(),
                    ActivityClassResolver.toJavaClass(ResultActivity::class)
                ).putExtra(
                    "mode",
                    AuthMode
                )
            ).also {
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartDeeplink -> startActivity(
                Intent(
                    requireContext(),
                    ActivityClassResolver.toJavaClass(DeeplinkActivity::class)
                ).setAction("android.intent.action.VIEW")
                    .setData(action.deeplink)
            ).also {
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartChallengeActivate -> {
                // Activation and reward claiming go to the navigator with the challenge uuid;
                // their outcomes come back as the fragment results registered in onViewCreated.
                listener.onAction(ChallengeActivateEffect(challengeUid = action.challengeUuid))
            }

            is StartChallengeClaimReward -> {
                listener.onAction(
                    ChallengeClaimRewardEffect(
                        challengeUid = action.challengeUuid,
                        claimRewardData = action.claimRewardData
                    )
                )
            }

            is BackNavigationEffect -> {
                listener.onBack()
            }

            is DismissAction -> {
                onBackAndHideKeyboard()
            }
        }
    }

    /**
     * Reading this forces the lazy presenter, so the first read, in onCreate, creates it.
     */
    override val eventViewModel: BaseViewModel
        get() = viewModelProvider.value as ProfilePresenter

    @Composable
    override fun render() = renderScreen(currentComposer, 0)

    /**
     * Works on the Composer directly: it opens a restart group, marks this fragment as changed (4)
     * or unchanged (2) in the flags, and skips the body when nothing changed and skipping is
     * allowed.
     */
    fun renderScreen(uiLambdaImpl: Composer, uiWrapper: Int) {
        uiLambdaImpl as Composer
        uiLambdaImpl.startRestartGroup(-1777719453)
        val integer = uiWrapper or (if (uiLambdaImpl.changedInstance(this)) 4 else 2)
        // With uiWrapper 0 and an unchanged fragment, integer is 2, so integer and 3 equals 2 and
        // the composer may jump to the group end.
        if (uiLambdaImpl.shouldExecute(integer and 3 != 2, integer and 1)) {
            // Subscribes to the presenter's stateFlow so that each new ProfileState recomposes
            // this group; the value is cast to ProfileState without a check.
            val state = (@Composable { (viewModelProvider.value as ProfilePresenter).stateFlow.collectAsState() } as (Composer, Int) -> State<Any?>)(uiLambdaImpl, 0)
            val value = state.value as ProfileState
            val changed = uiLambdaImpl.changedInstance(this)
            var callback = uiLambdaImpl.rememberedValue()
            val empty = Composer.Empty
            // The callback is kept across recompositions and rebuilt only on first composition or
            // when the fragment instance changes, so ProfileContent receives a stable lambda.
            if (changed || callback === empty) {
                callback = BoundLambda(13, this)
                uiLambdaImpl.updateRememberedValue(callback)
            }
            ProfileComposables.ProfileContent(
                value,
                callback as (Any?) -> Unit,
                uiLambdaImpl,
                0
            )
            // The two branches open replace groups with different keys, so the composer can tell
            // them apart when the flag differs.
            if (isNotificationsEnabled.value as Boolean) {
                uiLambdaImpl.startReplaceGroup(1201784042)
                // profileItems must be non-null here, or !! throws; the key is whether any item is
                // a NicknameState.
                val hasNickname = (state.value as ProfileState).profileItems!!.any { it is NicknameState }
                val keyChanged = uiLambdaImpl.changed(hasNickname) or uiLambdaImpl.changedInstance(this)
                var collector = uiLambdaImpl.rememberedValue()
                // A new EnabledEventCollector is remembered when hasNickname flips, and the
                // LaunchedEffect keyed by the same value cancels the old coroutine and starts one
                // with the new collector.
                if (keyChanged || collector === empty) {
                    collector = EnabledEventCollector(hasNickname, this, null)
                    uiLambdaImpl.updateRememberedValue(collector)
                }
                (@Composable { LaunchedEffect(hasNickname, collector as Function2<Any?, Any?, Any?> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(uiLambdaImpl, 0)
            } else {
                uiLambdaImpl.startReplaceGroup(1196631935)
            }
            uiLambdaImpl.endReplaceGroup()
        } else {
            uiLambdaImpl.skipToGroupEnd()
        }
        // When a restart scope is returned, it gets RecomposeLambda so the composer can rerun
        // renderScreen alone with the same uiWrapper.
        uiLambdaImpl.endRestartGroup()?.let {
            it.updateScope(RecomposeLambda(this, uiWrapper, 7) as (Composer, Int) -> Unit)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements SettingsNavigator; otherwise the activity is
        // cast, which throws ClassCastException if it does not implement it either.
        listener = getParentFragment() as? SettingsNavigator ?: requireActivity() as SettingsNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter loads the nickname, profile, challenges and referral banner as the screen is created.
        lifecycle.addObserver(WalletEffectHandler(5, eventViewModel))
        // Runs only on first creation, not after recreation from saved state. A missing
        // challenge_uuid argument makes the event carry null.
        if (savedInstanceState == null) {
            val sdkInt = Build.VERSION.SDK_INT
            val screenResumeEvent = ScreenPauseEvent
            if (sdkInt < 33) {
                sendEvent(screenResumeEvent)
            } else {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == 0) {
                    sendEvent(screenResumeEvent)
                } else {
                    sendEvent(ScreenStopEvent)
                }
            }
            sendEvent(ChallengeOpenedEvent(challengeUuid = requireArguments().getString("challenge_uuid")))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate on first start. A permission change
        // made in system settings while away is therefore reported before ScreenResumeEvent.
        val sdkInt = Build.VERSION.SDK_INT
        val screenResumeEvent = ScreenPauseEvent
        if (sdkInt < 33) {
            sendEvent(screenResumeEvent)
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == 0) {
                sendEvent(screenResumeEvent)
            } else {
                sendEvent(ScreenStopEvent)
            }
        }
        sendEvent(ScreenResumeEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are bound to the view lifecycle and removed when the view is destroyed;
        // "request_uuid_result" goes to ResultCallback kind 1 and "challenge_activation" to kind
        // 2.
        getParentFragmentManager().setFragmentResultListener("request_uuid_result", getViewLifecycleOwner(), ResultCallback(this, 1))
        getParentFragmentManager().setFragmentResultListener("challenge_activation", getViewLifecycleOwner(), ResultCallback(this, 2))
    }
}
