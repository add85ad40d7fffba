/*
 * One OnBackPressedCallback class serves many screens: the integer kind picks which screen's back
 * behaviour runs, and target holds that screen, cast on each call to the type its kind expects.
 * Kind 1 bridges the AndroidX predictive back callbacks to an Essenty BackDispatcher, keeping
 * isEnabled in step with the dispatcher and turning each BackEventCompat into an Essenty
 * BackEvent. All other kinds only change handleOnBackPressed and leave started, progressed and
 * cancelled to the superclass. Several kinds pass a press on by disabling this callback, calling
 * the activity's dispatcher again and enabling it afterwards. A kind and its target must be built
 * together, since each branch casts target with no check.
 */
package app.exchange2.lambda

import android.app.Activity
import android.content.Intent
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import app.back.BackCallback
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.backhandler.BackEvent as BackEvent2
import com.arkivanov.essenty.backhandler.BackEvent.SwipeEdge
import app.earn.EarnFragment
import app.event.BackEvent3
import app.event.TransactionDetailFragment
import app.kyc2.DashboardFragment
import app.passcode2.PasscodeFragment
import app.sumsub.SumsubBackPressed
import app.ui.fragments.BaseBindingActivity
import app.ui.fragments.NavigationActivity
import app.ui.host.HostBackPressed
import app.ui.host.HostFragment
import app.convert.MainTab
import app.support.startActivityClearTask
import app.events.ResultMode
import com.jalronex.application.entities.TransactionSignCancelled
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.general.account.blocked.AccountBlockedActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.buycrypto.cancelled.CancelledActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.application.ui.main.staking.StakingActivity
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.application.ui.main.video.VideoActivity

/*
 * The project cases of app.exchange2.MultiBackCallback (a merged back callback whose cases 5, 7, 8,
 * 9 and 10 are the chat SDK's own screens: conversation, extension sheet, guide article, claim
 * sheet and conversations list; it stays out of the build), with the same kinds and the same bodies.
 */
class MultiBackCallback : OnBackPressedCallback {
    /**
     * Held as Any: an activity, a fragment, a BackDispatcher or a function, depending on kind.
     */
    private val target: Any

    // selects which screen's back behaviour this callback runs
    private val kind: Int

    /**
     * The general form is enabled from the start, so it takes every back press while it is
     * registered.
     */
    constructor(kind: Int, target: Any) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Starts with the dispatcher's enabled flag, and the listener copies each later change, so
     * back gestures reach this callback only while the dispatcher reports itself enabled.
     */
    constructor(dispatcher: BackDispatcher) : super(dispatcher.isEnabled) {
        kind = 1
        target = dispatcher
        dispatcher.addEnabledChangedListener { enabled: Boolean -> isEnabled = enabled }
    }

    /**
     * Kind 18 starts disabled, so it receives no presses until its holder sets isEnabled.
     */
    constructor(handler: () -> Unit) : super(false) {
        kind = 18
        target = handler
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val t = target as ResultActivity
                // The mode extra the screen was opened with goes back to the caller with
                // RESULT_CANCELED before the activity finishes.
                val mode = t.intent.getSerializableExtra("mode") as ResultMode
                val intent = Intent().putExtra("mode", mode)
                t.setResult(Activity.RESULT_CANCELED, intent)
                t.finish()
            }
            1 -> {
                (target as BackDispatcher).back()
            }
            2 -> {
                val t = target as MainActivity
                // Dialog fragments are skipped, so a visible dialog never counts as the screen;
                // the last visible match in the manager's list is taken.
                val current = t.supportFragmentManager.fragments
                    .lastOrNull { it.isVisible && it !is androidx.fragment.app.DialogFragment }
                val host = current as? NavigationActivity.Host
                when {
                    // A navigation host handles back through its own event; nothing else in this
                    // branch runs, not even t.onBack().
                    host != null -> (host as HostFragment).sendEvent(HostBackPressed)
                    else -> {
                        val visibleFragment = t.supportFragmentManager.fragments
                            .firstOrNull { it.isVisible }
                        // Only a fragment with an empty child back stack is at its root, where
                        // back leaves the screen instead of popping a child.
                        if (visibleFragment != null && visibleFragment.childFragmentManager.backStackEntryCount == 0) {
                            // Earn opened through the "navigation" extra closes the activity
                            if (visibleFragment is EarnFragment &&
                                t.intent?.getStringExtra("navigation") == "navigation_earn"
                            ) {
                                t.finish()
                                return
                            }
                            if (visibleFragment is DashboardFragment) {
                                t.finish()
                                return
                            }
                            // Any other root fragment switches to the home tab, and control then
                            // falls through to t.onBack().
                            t.switchTab(MainTab.HOME, true)
                        } else {
                            // Disabled for the call so the dispatcher skips this callback and
                            // hands the press to the next enabled one or the activity's default;
                            // without it the call would come straight back here. Enabled again so
                            // the next press returns.
                            isEnabled = false
                            t.onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                        // Runs after both the tab switch and the re-dispatch, but not after the
                        // Earn or Dashboard finish, which return early.
                        t.onBack()
                    }
                }
            }
            3 -> {
                val t = target as StakingActivity
                // With at most one fragment left there is nothing to pop, so the activity
                // finishes; otherwise the press goes on as in kind 2.
                if (t.supportFragmentManager.fragments.size <= 1) {
                    t.finish()
                } else {
                    isEnabled = false
                    t.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
            // Back leaves the cancelled screen for MainActivity through startActivityClearTask.
            4 -> {
                (target as CancelledActivity).startActivityClearTask(MainActivity::class, null)
            }
            6 -> {
                // The default back runs first, and only then does the activity receive
                // SumsubBackPressed.
                isEnabled = false
                val t = target as SumsubActivity
                t.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
                t.onActionSelected(SumsubBackPressed)
            }
            11 -> {
                val t = target as TransactionSignWalletActivity
                // Back on signing opens the result screen in TransactionSignCancelled mode, and
                // the signing screen finishes so it does not stay beneath it.
                val intent = Intent(t, ResultActivity::class.java)
                intent.putExtra("mode", TransactionSignCancelled)
                t.startActivity(intent)
                t.finish()
            }
            12 -> {
                (target as (MultiBackCallback) -> Unit)(this)
            }
            13 -> {
                val t = target as TxOnHoldActivity
                // Default handling applies only at the root, with no back stack entries and
                // exactly one fragment; for example, two fragments with an empty back stack still
                // re-dispatch below.
                val shouldApplyDefaultBackBehavior =
                    t.supportFragmentManager.backStackEntryCount == 0 &&
                        t.supportFragmentManager.fragments.size == 1
                if (shouldApplyDefaultBackBehavior) {
                    val currentFragment = t.supportFragmentManager.fragments.lastOrNull { it.isVisible }
                    // A detail fragment with no children of its own gets BackEvent3 and handles
                    // it; any other root fragment ends the activity.
                    if (currentFragment is TransactionDetailFragment && currentFragment.childFragmentManager.fragments.isEmpty()) {
                        currentFragment.sendEvent(BackEvent3)
                    } else {
                        t.finish()
                    }
                } else {
                    isEnabled = false
                    t.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
            14 -> {
                (target as VideoActivity)._backPressed.value = true
            }
            15 -> {
                val t = target as BaseBindingActivity<*>
                // When shouldHandleBackPress returns true the press is consumed here with no
                // action; otherwise the back navigator leaves the screen.
                if (!t.shouldHandleBackPress()) {
                    t.backNavigator.navigateBack(t)
                }
            }
            16 -> {
                val t = target as AccountBlockedActivity
                // navigateBack always runs first, and isBackEnabled is read only when it returned
                // true; both true restart at AuthWelcomeActivity.
                if (t.backNavigator.navigateBack(t) && t.viewModel.state.value.isBackEnabled) {
                    t.startActivityClearTask(AuthWelcomeActivity::class, null)
                }
            }
            17 -> {
                val t = target as SettingsActivity
                // Each press pops one settings page, and the activity finishes once the stack is
                // empty.
                if (t.supportFragmentManager.backStackEntryCount > 0) {
                    t.supportFragmentManager.popBackStack()
                } else {
                    t.finish()
                }
            }
            18 -> {
                // The handler runs the back action itself (the compiled call takes no action).
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                (target as PasscodeFragment).navigateBack()
            }
        }
    }

    @Override
    override fun handleOnBackCancelled() {
        // Only kind 1 forwards a gesture that was abandoned; the other kinds keep the superclass
        // behaviour.
        when (kind) {
            1 -> {
                // The callback chosen in handleOnBackStarted is told about the cancel.
                (target as BackDispatcher).cancelPredictiveBack()
            }
            else -> super.handleOnBackCancelled()
        }
    }

    @Override
    override fun handleOnBackProgressed(
        backEvent: BackEventCompat
    ) {
        when (kind) {
            1 -> {
                val progress = backEvent.progress
                // BackEventCompat's edge values 0 and 1 become Essenty's LEFT and RIGHT, and any
                // other value becomes UNKNOWN. For example, a swipe from the right edge at half
                // way reaches the dispatcher as BackEvent(0.5, RIGHT, touchX, touchY).
                val swipeEdge =
                    when (backEvent.swipeEdge) {
                        0 -> SwipeEdge.LEFT
                        1 -> SwipeEdge.RIGHT
                        else -> SwipeEdge.UNKNOWN
                    }
                (target as BackDispatcher).progressPredictiveBack(
                    BackEvent2(
                        progress,
                        swipeEdge,
                        backEvent.touchX,
                        backEvent.touchY
                    )
                )
            }
            else -> {
                super.handleOnBackProgressed(backEvent)
            }
        }
    }

    @Override
    override fun handleOnBackStarted(
        backEvent: BackEventCompat
    ) {
        when (kind) {
            1 -> {
                // Uses the same edge mapping as handleOnBackProgressed; this start opens the
                // gesture that the progress, cancel or back pressed calls then continue.
                val event = BackEvent2(
                    backEvent.progress,
                    when (backEvent.swipeEdge) {
                        0 -> SwipeEdge.LEFT
                        1 -> SwipeEdge.RIGHT
                        else -> SwipeEdge.UNKNOWN
                    },
                    backEvent.touchX,
                    backEvent.touchY
                )
                // If no callback is active, nothing is notified.
                (target as BackDispatcher).startPredictiveBack(event)
            }
            else -> {
                super.handleOnBackStarted(backEvent)
            }
        }
    }
}
