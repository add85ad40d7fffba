/*
 * Acts on what a screen's view model emits, as the collector that BaseScreenFragment passes to its
 * flows. The kind chosen at construction picks the path: 0 forwards each value as a UiEvent to the
 * screen's handleScreenAction, and any other kind treats the value as a NavigationEvent.
 * Navigation events show or dismiss the progress dialog, show a snackbar, or start a result, auth,
 * on-hold, liveness or wallet-signing activity with extras the target reads by key. Every branch
 * goes through the screen, so the fragment must be attached with its context and activity
 * available.
 */
package app.ui.navigation2

import android.content.Intent
import com.jalronex.application.R
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import effects.AuthRequiredEvent
import effects.AuthWelcomeEvent
import effects.CatchErrorEvent
import effects.CountryRestrictedEvent
import effects.LoadingState
import effects.MessageEffect
import effects.NavigationEvent
import effects.ResultAlternateEvent
import effects.ResultFailureEvent
import effects.ResultSuccessEvent
import effects.ServerStatusEffect
import effects.ShowLivenessCheckEffect
import effects.ShowTransactionsOnHoldEffect
import effects.SignWalletLinkEffect
import effects.TransactionSelectedEvent
import effects.UiEvent
import app.events.ResultModeFailure
import app.events.ResultModeInfo
import app.events.ResultModeSuccess
import app.events.ResultModeWarning
import kotlinx.coroutines.flow.FlowCollector
import app.loading.ProgressDialogFragment
import app.support.ActivityClassResolver
import app.support.findFragmentsByClass
import app.support.showFragment
import app.support.startActivityClearingStack
import app.ui.fragments.MaintenanceIntentInitializer

class NavigationEventHandler(
    private val screen: BaseScreenFragment,
    private val kind: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not of the type its kind expects makes the cast throw
        // ClassCastException.
        when (kind) {
            0 -> {
                screen.handleScreenAction(value as UiEvent)
            }

            else -> {
                // Event types without a branch here pass through with nothing done.
                when (val event = value as NavigationEvent) {

                    is LoadingState -> {
                        // Showing is skipped while a visible ProgressDialogFragment is already
                        // among the child fragments, so repeated true values keep to one dialog.
                        if (event.isLoading) {
                            val manager = screen.childFragmentManager
                            val alreadyShown = manager.findFragmentsByClass(
                                ProgressDialogFragment::class
                            ).any { it.isVisible }

                            if (!alreadyShown) {
                                val dialog = ProgressDialogFragment()
                                dialog.showFragment(screen.childFragmentManager)
                                // Running the transaction at once adds the dialog now rather than
                                // on a later frame, so the next loading event can find it.
                                screen.childFragmentManager.executePendingTransactions()
                            }
                        } else {
                            // Hiding dismisses every ProgressDialogFragment found, whether visible
                            // or not.
                            screen.childFragmentManager.findFragmentsByClass(
                                ProgressDialogFragment::class
                            ).forEach { it.dismiss() }
                        }
                    }

                    is MessageEffect -> {
                        val provider = event.provider
                        val type = event.type
                        val factory = screen.dialogFactory.value

                        // A blank resolved text, such as an empty string or only spaces, is
                        // replaced by the generic unknown-error string. When makeSnackbar returns
                        // null, no message is shown.
                        var text = provider.resolveText(screen.requireContext())

                        if (text.isBlank()) {
                            text = screen.getString(R.string.error_unknown)
                        }

                        factory.makeSnackbar(
                            type = type,
                            message = text
                        )?.show()
                    }

                    is CatchErrorEvent -> {
                        // Opens the result screen in info mode on top of the current screens; the
                        // back stack is kept.
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(ResultActivity::class)
                        ).apply {
                            putExtra("mode", ResultModeInfo)
                        }
                        screen.startActivity(intent)
                        // Zero for both animations makes the switch happen with no transition, and
                        // the same call follows each plain start in this handler.
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }

                    is AuthWelcomeEvent -> {
                        screen.startActivityClearingStack(AuthWelcomeActivity::class, null)
                    }

                    is ServerStatusEffect -> {
                        when (val status = event.status) {
                            // Available needs no navigation.
                            ServerStatusData.Available -> Unit

                            // Maintenance passes its end time and language as the result mode.
                            // Unavailable passes only is_maintenance=false. Both clear the stack.
                            is ServerStatusData.Maintenance ->
                                screen.startActivityClearingStack(ResultActivity::class, MaintenanceIntentInitializer(event, 0))
                            ServerStatusData.Unavailable ->
                                screen.startActivityClearingStack(ResultActivity::class) {
                                    putExtra("is_maintenance", false)
                                    putExtra("mode", app.events.ServiceUnavailable)
                                }
                        }
                    }

                    is ResultAlternateEvent -> {
                        // Same as the error case, except that the mode is warning.
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(ResultActivity::class)
                        ).apply {
                            putExtra("mode", ResultModeWarning)
                        }
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }

                    is ResultSuccessEvent -> {
                        // Success mode, again opened on top of the current stack.
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(ResultActivity::class)
                        ).apply {
                            putExtra("mode", ResultModeSuccess)
                        }
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }

                    is CountryRestrictedEvent -> {
                        // A country restriction shows the result screen in failure mode without
                        // clearing the stack, unlike ResultFailureEvent below.
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(ResultActivity::class)
                        ).apply {
                            putExtra("mode", ResultModeFailure)
                        }
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }

                    is ResultFailureEvent -> {
                        // Clears the stack, so the result screen in declined mode becomes the only
                        // screen and back cannot return here.
                        screen.startActivityClearingStack(ResultActivity::class) {
                            putExtra("is_maintenance", false)
                            putExtra("mode", app.events.RequestDeclined)
                        }
                    }

                    is TransactionSelectedEvent -> {
                        // Only a host activity that implements TransactionListenerHost receives
                        // the id; with any other activity the event is dropped.
                        val transactionId = event.id
                        (screen.requireActivity() as? TransactionListenerHost)?.dispatchResumeEventsBase(transactionId)
                    }

                    is AuthRequiredEvent -> {
                        // Clears the stack and passes the message as a string resource id, which
                        // is an Int, so AuthActivity has to read it as an int extra and resolve
                        // it.
                        screen.startActivityClearingStack(AuthActivity::class) {
                            putExtra("auth_message", R.string.auth_required)
                        }
                    }

                    is ShowTransactionsOnHoldEffect -> {
                        val intent = Intent(screen.requireContext(), ActivityClassResolver.resolve(TxOnHoldActivity::class))
                        // The on-hold and wallet-signing screens both receive their ids under the
                        // key transactions_ids.
                        intent.putExtra("transactions_ids", event.transactionIds)
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }
                    is ShowLivenessCheckEffect -> {
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(SumsubActivity::class)
                        ).apply {
                            // The liveness token is passed on as given, with no check here.
                            putExtra("liveness_check_token", event.token)
                        }
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }
                    is SignWalletLinkEffect -> {
                        val intent = Intent(
                            screen.requireContext(),
                            ActivityClassResolver.resolve(TransactionSignWalletActivity::class)
                        )
                        intent.putExtra("transactions_ids", event.transactionIds)
                        screen.startActivity(intent)
                        screen.requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }
}
