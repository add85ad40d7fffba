/*
 * Hosts the settings screens in one activity and turns each SettingsAction destination into a
 * fragment for its container. In onCreate the start destination is read from the intent and shown
 * only when the container is empty, so fragments already present (for example after recreation)
 * are kept, and then a back callback is registered. Later navigation comes through onAction, which
 * clears the back stack for top-level destinations and pushes every other one. onBack instead
 * pushes a fresh root menu, and showForgotPassword opens a bottom sheet outside this container.
 */
package com.jalronex.application.ui.main.settings

import app.keyboard.TextResolver
import app.ui2.ErrorType
import effects.UiEvent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.auth.password.ChangePasswordFragment
import app.bitmap.ChallengeClaimRewardFragment
import app.challenge.ChallengeActivationFragment
import app.challenges.ChallengesFragment
import app.closeaccount.CloseAccountFragment
import app.consent2.NotificationSettingsScreen
import com.jalronex.application.databinding.ActivityFragmentBinding as LinearLayout2VerticalBinding
import app.events3.EffectSink
import app.events3.TaxesReportingFragment
import app.exchange2.lambda.MultiBackCallback
import app.init.ChatMode
import app.init.SupportFragment
import app.passcode2.PasscodeFragment
import app.settings.language.SettingsLanguageScreen
import app.settings.security.SettingsSecurityFragment
import app.support.AuthButtonsHelper
import app.support.ReflectionHelper
import app.support.isFragmentContainerEmpty
import app.support.replaceAllFragments
import app.support.setFragment
import app.ui.forgot.DismissNavigation
import app.ui.forgot.ForgotPasswordSupportBottomSheet
import app.ui.forgot.SupportScenario
import app.ui.fragments.NavigationActivity
import app.ui.navigation2.BaseScreenFragment
import app.ui.screens3.InviteFriendsFragment
import app.authgate.ViewModelFactory
import app.settings2.SettingsEventGuard
import app.settings2.SettingsNavigator
import app.settings2.SettingsFragment
import app.settings2.SettingsAction
import app.settings2.RootSettingsRoute
import app.settings2.LanguageRoute
import app.settings2.ChatModeRoute
import app.settings2.Profile
import app.settings2.ForgotPassword
import app.settings2.CloseAccount
import app.settings2.ChallengeActivate
import app.settings2.ChallengeClaimReward
import app.settings2.SettingsSecurityRoute
import app.settings2.SettingsCurrencyRoute
import app.settings2.SettingsNotificationsRoute
import app.settings2.SettingsInviteRoute
import app.settings2.SettingsTaxesReportingRoute
import app.settings2.SettingsReferralRoute
import app.settings2.SettingsIconRoute
import app.settings2.SettingsChangePassword
import app.settings2.SettingsPasscodeRoute
import app.viewmodel5.BaseViewModel
import currencyselect.SettingsCurrencyScreen
import forgotpassword.ForgotPasswordFragment
import forgotpassword.PasswordCommandSink
import settings.AppIconScreen

class SettingsActivity :
    NavigationActivity(LinearLayout2VerticalBinding::inflate),
    SettingsNavigator,
    EffectSink,
    PasswordCommandSink {

    /**
     * Set once in onCreate and never changed afterwards; because it is lateinit, reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var rootScreen: SettingsAction
    /**
     * Created lazily by the viewModels delegate through the given factory and scoped to this
     * activity, so it survives configuration changes.
     */
    private val viewModel: SettingsEventGuard by viewModels { ViewModelFactory(17) }

    /**
     * Returns the same activity-scoped instance on every call.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    /** The taxes screen's messages, shown as this activity's snack. */
    override fun showSnack(message: TextResolver, type: ErrorType) = showMessage(message, type)

    // This screen has no effects to handle
    override fun handleState(effect: UiEvent) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-SettingsAction "root_screen" extra falls back to RootSettingsRoute, so
        // the activity always has a start screen.
        rootScreen = intent.getSerializableExtra("root_screen") as? SettingsAction ?: RootSettingsRoute

        // Without this check, a container that already holds a fragment would have it replaced by
        // a new start screen on every onCreate.
        if (isFragmentContainerEmpty()) {
            replaceAllFragments(fragmentFor(rootScreen))
        }

        // Registered with this activity as lifecycle owner, so the androidx dispatcher enables the
        // callback only while the activity is started and removes it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(17, this))
    }

    override fun onBack() {
        // Unlike onAction(RootSettingsRoute), this does not pop the back stack first; it goes
        // through setFragment with a new menu fragment.
        setFragment(fragmentFor(RootSettingsRoute))
    }

    /**
     * Shown through supportFragmentManager, outside the fragment container, with scenario SETTINGS
     * and dismiss_navigation NONE as its arguments.
     */
    fun showForgotPassword() {
        AuthButtonsHelper.showFragment(
            ForgotPasswordSupportBottomSheet().apply {
                arguments = bundleOf(
                    "scenario" to SupportScenario.SETTINGS,
                    "dismiss_navigation" to DismissNavigation.NONE
                )
            },
            supportFragmentManager
        )
    }

    /** The forgot-password flow was left by its back: its own back navigation follows, nothing more to close here. */
    override fun onDismiss() = Unit

    override fun onAction(dest: SettingsAction) {
        val fragment = fragmentFor(dest)
        // RootSettingsRoute and SettingsReferralRoute clear the back stack and replace everything,
        // so back from them never returns to deeper screens. Other destinations are pushed on top.
        when (dest) {
            // Go to root
            is RootSettingsRoute,
            is SettingsReferralRoute -> {
                // Pops every back stack entry of this activity's fragment manager, whatever its
                // depth.
                ReflectionHelper.popAllBackStack(supportFragmentManager)
                // Runs the queued pops synchronously, so replaceAllFragments starts from an
                // emptied back stack.
                supportFragmentManager.executePendingTransactions()
                replaceAllFragments(fragment)
            }
            // Go deeper
            else -> setFragment(fragment)
        }
    }

    /**
     * Each route gets its screen; a SettingsAction that is no route (the interface is open) gets the
     * menu.
     */
    private fun fragmentFor(dest: SettingsAction): BaseScreenFragment = when (dest) {
        is RootSettingsRoute -> SettingsFragment().apply { arguments = bundleOf("is_show_toolbar" to true) }
        is Profile -> ChallengesFragment().apply {
            // For example, Profile with focusOnNickname true and a challenge uuid opens the
            // challenges screen focused on the nickname, with that uuid passed along.
            arguments = bundleOf(
                "FOCUS_ON_NICKNAME" to dest.focusOnNickname,
                "challenge_uuid" to dest.ctaChallengeUuid
            )
        }
        is SettingsSecurityRoute -> SettingsSecurityFragment()
        is SettingsCurrencyRoute -> SettingsCurrencyScreen()
        is LanguageRoute -> SettingsLanguageScreen()
        is SettingsNotificationsRoute -> NotificationSettingsScreen()
        is SettingsInviteRoute -> InviteFriendsFragment()
        is ChatModeRoute -> SupportFragment().apply { arguments = bundleOf("init_mode" to ChatMode.NONE.name) }
        is SettingsTaxesReportingRoute -> TaxesReportingFragment()
        is SettingsReferralRoute -> InviteFriendsFragment()
        is SettingsIconRoute -> AppIconScreen()
        is ForgotPassword -> ForgotPasswordFragment().apply {
            // The scenario comes from the route, while skip_otp is always false on this path.
            arguments = bundleOf("scenario" to dest.scenario, "skip_otp" to false)
        }
        is SettingsChangePassword -> ChangePasswordFragment()
        is CloseAccount -> CloseAccountFragment().apply {
            // Whether the confirmation step is skipped comes from the route's isSkipConfirm flag.
            arguments = bundleOf("skip_confirm" to dest.isSkipConfirm)
        }
        is SettingsPasscodeRoute -> PasscodeFragment()
        is ChallengeActivate -> ChallengeActivationFragment().apply {
            // Only the challenge uuid is passed to the activation screen.
            arguments = bundleOf("challenge_uuid" to dest.challengeUid)
        }
        is ChallengeClaimReward -> ChallengeClaimRewardFragment().apply {
            // Uses the same "challenge_uuid" key as Profile and ChallengeActivate, plus the reward
            // data from the route.
            arguments = bundleOf(
                "challenge_uuid" to dest.challengeUid,
                "claim_reward_data" to dest.claimRewardData
            )
        }
        // SettingsAction is a Java interface here, so its other implementations (none is a route) land on the menu.
        else -> fragmentFor(RootSettingsRoute)
    }
}
