/*
 * Shows the VPN-off dialog for a scenario passed in the fragment arguments and sends the user's
 * confirmation to the view model. Navigation events from the view model then become an activity
 * result, a ResultActivity launch or a finish of the host. Dismissing the dialog finishes the host
 * activity. The success and close branches need the listener resolved in onAttach to be a
 * ResultActivity.
 */
package app.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.events.ResultModeFailure
import app.support.ActivityClassResolver
import app.support.VpnDialogHelpers
import app.support.startActivityClearingStack
import app.ui.navigation2.StateFragment
import app.state.BaseState
import app.auth.password.ViewModelFactory
import app.events.ResultMode
import com.jalronex.application.ui.general.result.ResultActivity
import app.exchange2.ResultFragment.OnActionListener
import com.jalronex.domain.enums.vpn.VpnCheckScenario

class VpnRestrictedFragment : StateFragment<BaseState, NavigationEvent>() {

    override val eventViewModel: VpnRestrictedViewModel by viewModels { ViewModelFactory(6) }

    /**
     * Set in onAttach, so it is only valid once the fragment is attached.
     */
    private lateinit var listener: OnActionListener

    override fun handleScreenAction(action: NavigationEvent) {
        when (action) {
            is ResultSuccess -> {
                val data = action.data
                // Casting fails unless the resolved listener is a ResultActivity.
                val resultActivity = listener as ResultActivity
                // The host intent must carry a ResultMode under "mode", or this cast throws; the
                // same mode is echoed back in the result.
                val mode = resultActivity.intent.getSerializableExtra("mode") as ResultMode
                // The caller receives the mode, the session state and the session expiry as epoch
                // milliseconds.
                resultActivity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("mode", mode)
                        .putExtra("session_state", data.sessionState)
                        .putExtra("session_expired_at", data.sessionExpiredAt.toEpochMillis())
                )
                resultActivity.finish()
            }

            ConnectionErrorEffect -> {
                startActivityClearingStack(ResultActivity::class) { }
            }

            RestrictedNavigationEffect -> {
                // Return to an existing ResultActivity instead of stacking a new one
                val intent = Intent(requireContext(), ActivityClassResolver.toJavaClass(ResultActivity::class))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // With CLEAR_TOP and SINGLE_TOP, an existing ResultActivity gets this failure mode
                // through onNewIntent rather than being recreated.
                intent.putExtra("mode", ResultModeFailure)
                startActivity(intent)
                // Zero resources turn off the transition animation for this switch.
                requireActivity().overridePendingTransition(0, 0)
            }

            // Same result as the success case but with only the mode, and no session data.
            CloseWithResultEffect -> {
                val resultActivity = listener as ResultActivity
                val mode = resultActivity.intent.getSerializableExtra("mode") as ResultMode
                resultActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("mode", mode)
                )
                resultActivity.finish()
            }
        }
    }

    @Composable
    override fun render() {
        // Read once and kept across recompositions; requireArguments throws if the fragment has no
        // arguments.
        val scenario = remember {
            requireArguments().getSerializable("scenario") as VpnCheckScenario
        }
        VpnDialogHelpers.showVpnOffDialog(
            onDismiss = { requireActivity().finish() },
            onOpenIpCheck = { eventViewModel.dispatchEvent(ITurnedOffClickedEvent(scenario)) }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements OnActionListener wins over the activity; if neither
        // implements it, the cast throws.
        listener = (parentFragment as? OnActionListener) ?: (requireActivity() as OnActionListener)
    }
}
