/*
 * A base activity that collects its view model's UI events and effects while resumed, passing UI
 * events to the subclass's handleState and turning each NavigationEvent into a screen change: a
 * progress dialog, a message, or a launch of a result, auth, on-hold, liveness or wallet-sign
 * activity. Subclasses supply the view model through getViewModel and the layout through the
 * binding inflater, and sendEvent sends their events back to that view model. bindMapped lets
 * bound views follow the view model's state under the same resumed-only rule. checkSessionTimeout
 * and dispatchResumeEventsBase connect resume handling to the base class.
 */
package app.ui.fragments

import android.content.Intent
import app.ui.navigation2.StateBinder
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.events.ResultModeFailure
import app.events.ResultModeInfo
import app.events.ResultModeSuccess
import app.events.ResultModeWarning
import app.loading.ProgressDialogFragment
import app.support.findFragmentsByClass
import app.support.showFragment
import app.support.startActivityClearTask
import app.ui.navigation2.TransactionListenerHost
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class NavigationActivity(
    bindingInflater: (LayoutInflater) -> ViewBinding
) : BaseBindingActivity<ViewBinding>(bindingInflater), TransactionListenerHost, StateBinder {

    /** A screen that hosts its own steps and takes the activity's back presses (as app.ui.host.HostFragment). */
    interface Host

    companion object {
        /**
         * Passed as both animations to overridePendingTransition, where a resource of 0 means no
         * animation.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Kept in the companion and given the activity explicitly, so the effects collector and
         * handleCommonEffect share one dispatch.
         */
        private fun handleNavigationEvent(
            activity: NavigationActivity,
            event: NavigationEvent
        ) {
            when (event) {
                is LoadingState -> {
                    val show = event.isLoading
                    val fm = activity.supportFragmentManager
                    // A dialog shown just before is added by then (its show commits later), so a hide that follows at once finds it.
                    fm.executePendingTransactions()
                    // Every progress dialog is dismissed before a new one may be shown, so dialogs
                    // never stack: two loading-true states in a row leave one dialog, and a
                    // loading-false state leaves none.
                    fm.findFragmentsByClass(ProgressDialogFragment::class)
                        .forEach { it.dismiss() }
                    if (show) ProgressDialogFragment().showFragment(fm)
                }
                is MessageEffect -> activity.showMessage(event.provider, event.type)
                is CatchErrorEvent -> {
                    // The plain ResultActivity launches differ only in the "mode" extra: Info for
                    // caught errors, Warning for alternate results, Failure for country
                    // restriction and Success for success.
                    val result = Intent(activity, ResultActivity::class.java)
                    result.putExtra("mode", ResultModeInfo)
                    activity.startActivity(result)
                }
                is AuthWelcomeEvent -> activity.startActivityClearTask(AuthWelcomeActivity::class, null)
                is ServerStatusEffect -> {
                    when (event.status) {
                        // Only Maintenance and Unavailable lead anywhere; both go through
                        // startActivityClearTask to ResultActivity and differ only in the
                        // initializer passed.
                        ServerStatusData.Available -> {
                            // server is available, nothing to show
                        }
                        is ServerStatusData.Maintenance -> {
                            activity.startActivityClearTask(
                                ResultActivity::class,
                                MaintenanceIntentInitializer(event, 0)
                            )
                        }
                        is ServerStatusData.Unavailable -> {
                            activity.startActivityClearTask(
                                ResultActivity::class,
                                ServerUnavailableIntentInitializer()
                            )
                        }
                    }
                }
                is ResultAlternateEvent -> {
                    val result = Intent(activity, ResultActivity::class.java)
                    result.putExtra("mode", ResultModeWarning)
                    // This is the only branch that launches for a result, so any handling of what
                    // comes back must match request code 100.
                    activity.startActivityForResult(result, 100)
                    activity.overridePendingTransition(DEFAULT_FLAG, DEFAULT_FLAG)
                }
                is CountryRestrictedEvent -> {
                    val result = Intent(activity, ResultActivity::class.java)
                    result.putExtra("mode", ResultModeFailure)
                    activity.startActivity(result)
                }

                is ResultSuccessEvent -> {
                    val result = Intent(activity, ResultActivity::class.java)
                    result.putExtra("mode", ResultModeSuccess)
                    activity.startActivity(result)
                }
                is ResultFailureEvent -> {
                    // Unlike the success branch, failure goes through startActivityClearTask with
                    // its own initializer.
                    activity.startActivityClearTask(ResultActivity::class, ResultFailureIntentInitializer())
                }
                is TransactionSelectedEvent -> {
                    // The event id is passed in as the timeMillis argument, so this runs the
                    // superclass's checkSessionTimeout with that value.
                    activity.dispatchResumeEventsBase(event.id)
                }
                is AuthRequiredEvent -> {
                    activity.startActivityClearTask(AuthActivity::class, AuthIntentInitializer())
                }
                is ShowTransactionsOnHoldEffect -> {
                    val intent = Intent(activity, TxOnHoldActivity::class.java)
                    // The on-hold and wallet-sign screens both receive their ids under the same
                    // "transactions_ids" key.
                    intent.putExtra("transactions_ids", event.transactionIds)
                    activity.startActivity(intent)
                }
                is ShowLivenessCheckEffect -> {
                    val intent = Intent(activity, SumsubActivity::class.java)
                    intent.putExtra("liveness_check_token", event.token)
                    activity.startActivity(intent)
                }
                is SignWalletLinkEffect -> {
                    val intent = Intent(activity, TransactionSignWalletActivity::class.java)
                    intent.putExtra("transactions_ids", event.transactionIds)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * This is called again each time a collector restarts and on every sendEvent, so it should
     * keep returning the same view model for events and state to meet.
     */
    abstract fun getViewModel(): BaseViewModel


    /**
     * The resume hook sends four events in a fixed order: application resumed with the given time,
     * then the server status, version and profile info checks.
     */
    override fun checkSessionTimeout(timeMillis: Long) {
        sendEvent(GeneralEvent.ApplicationResumedEvent(timeMillis))
        sendEvent(GeneralEvent.CheckServerStatusEvent)
        sendEvent(GeneralEvent.CheckVersionEvent)
        sendEvent(GeneralEvent.ProfileInfoEvent)
    }

    // Maps the view model state and passes the result to the binder while resumed
    override fun <T> bindMapped(mapper: (Any?) -> T, binder: (T) -> Unit) {
        // repeatOnLifecycle cancels collection when the activity drops below RESUMED and starts it
        // again on the next resume, so binder only runs while resumed, and mapper is applied to
        // each emission first.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getViewModel().stateFlow
                    .map { mapper(it) }
                    .collect { binder(it) }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uiEvents and effects get separate coroutines because each collect suspends until it is
        // cancelled, so a single coroutine would never reach the second flow.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(
                Lifecycle.State.RESUMED
            ) {
               getViewModel().uiEvents
                    .collect { state -> handleState(state) }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getViewModel().effects.collect { event ->
                    handleNavigationEvent(this@NavigationActivity,event) }
            }
        }

    }




    /**
     * Receives every UiEvent collected while resumed; effects go to the shared navigation dispatch
     * instead.
     */
    abstract fun handleState(state: UiEvent)

    /** A common effect (a loader, an error, a restriction) of a screen this activity hosts. */
    fun handleCommonEffect(event: NavigationEvent) = handleNavigationEvent(this, event)

    fun sendEvent(event: BaseEvent) {
        // Events go to whatever getViewModel returns at the moment of the call.
        getViewModel().dispatchEvent(event)
    }

    override fun dispatchResumeEventsBase(timeMillis: Long) {
        // This calls the base class version, not this class's override, so it skips the four
        // events that checkSessionTimeout above sends.
        super.checkSessionTimeout(timeMillis)
    }


}
