/*
 * Hosts the waiting-deposit screen. render collects the view model's state flow and draws
 * WaitingDepositScreen, and UI events go back through sendEvent. handleScreenAction turns each
 * NotificationEffect into navigation: finishing, opening notification settings, the main screen,
 * an info sheet or the deposit details activity. The notification permission is only checked here,
 * never requested. The result goes to the view model as a granted or denied event on every resume,
 * whenever the fragment is shown again, and when the view model asks for it.
 */
package app.ui.notify

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.support.startActivityFor as openActivity
import app.support.startActivityClearingStack as openActivityAsRoot
import app.support.showFragment as showIn
import app.ui.info.InfoBottomSheet
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import app.ui.navigation2.StateFragment

class WaitingDepositFragment : StateFragment<WaitingDepositState, NotificationEffect>() {

    /**
     * Scoped to this fragment and built with viewModelFactory; it is also exposed as
     * eventViewModel for the base class.
     */
    private val viewModel: WaitingDepositViewModel by viewModels { viewModelFactory }
    /**
     * The cast runs on the first ShowInfoEffect; any host other than WaitingDepositActivity makes
     * it throw ClassCastException.
     */
    private val activityLazy by lazy { requireActivity() as WaitingDepositActivity }
    override val eventViewModel get() = viewModel

    @Composable
    override fun render() {
        // Recomposes on each new state; the cast assumes the flow only emits WaitingDepositState.
        val state by viewModel.stateFlow.collectAsState()

        WaitingDepositScreen(
            state = state as WaitingDepositState,
            onEvent = ::sendEvent,
        )
    }

    override fun handleScreenAction(action: NotificationEffect) {
        when (val effect = action as NotificationEffect) {
            CloseEffect -> activity?.finish()

            OpenNotificationSettingsEffect -> {
                // The effect is dropped when the fragment has no context, i.e. is detached.
                val context = context ?: return
                try {
                    // startActivity throws when nothing handles this action, and the catch below
                    // then takes over.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Fall back to the app details screen where the notification settings page is unavailable
                    context.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                }
            }

            is RequestNotificationPermissionEffect -> requestNotificationPermission(true)

            // Both effects take the same route to MainActivity.
            OpenMainEffect, BackToMainEffect -> openActivityAsRoot(MainActivity::class, null)

            ShowInfoEffect -> {
                val activity = activityLazy
                InfoBottomSheet().showIn(activity.supportFragmentManager)
            }

            is ShowDepositInfoEffect -> openActivity(EvneLorActivity::class) {
                // The wallet id travels under the fiat_wallet_id key.
                putExtra("fiat_wallet_id", effect.fiatWalletId)
            }
        }
    }

    /**
     * afterClick is true when the view model asked through RequestNotificationPermissionEffect,
     * and false for lifecycle checks.
     */
    fun requestNotificationPermission(afterClick: Boolean) {
        // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so notifications count
        // as granted.
        if (Build.VERSION.SDK_INT < 33) {
            sendEvent(NotificationPermissionGrantedEvent(afterClick))
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                sendEvent(NotificationPermissionGrantedEvent(afterClick))
            } else {
                sendEvent(NotificationPermissionDeniedEvent(afterClick))
            }
        }
    }

    /**
     * Unhiding a fragment does not call onResume, so the check is repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) requestNotificationPermission(false)
    }

    /**
     * This also covers returning from the settings screen opened above, reporting any change as a
     * non-click event.
     */
    override fun onResume() {
        super.onResume()
        requestNotificationPermission(false)
    }

}
