/*
 * Holds the cancel screen's state and runs its two actions as coroutines; the work itself lives in
 * cancelAcquisition and loadUserLocale. The locale is loaded once the root host activity reaches
 * ON_CREATE.
 */
package app.state2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.activity.contract.TabHolder
import app.base.BaseActivity
import app.dispatchers.AppDispatchers
import app.sharedstate.BuyCryptoStateHolder
import app.support.resolveRoot
import app.state2.CancelBuyInteractor as ValueProvider
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.VengaLocale

class CancelBuyViewModel constructor(
    context: TabHolder,
    dispatchers: AppDispatchers,
    interactor: ValueProvider,
    val coordinator: BuyCryptoStateHolder
) : BaseViewModel(
    dispatchers,
    interactor,
    initState = CancelBuyFlowState(vengaLocale = VengaLocale.English)
) {
    init {
        // This observes the root activity's lifecycle, not the fragment's. An observer added after
        // creation is still brought up to date and receives ON_CREATE, so the locale load runs in
        // either case. The host must be a BaseActivity, or the cast throws.
        val holder = context.resolveRoot()
        (holder.host as BaseActivity).lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) handleEvent(LoadLocaleEvent)
            }
        )
    }

    /** The screen's state, as CancelBuyScreen takes it. */
    @Suppress("UNCHECKED_CAST")
    val state: kotlinx.coroutines.flow.StateFlow<CancelBuyFlowState>
        get() = stateFlow as kotlinx.coroutines.flow.StateFlow<CancelBuyFlowState>

    override fun handleEvent(event: BaseEvent) {
        event as UiEvent
        when (event) {
            is ConfirmEvent -> launchCoroutine(event) { cancelAcquisition() }.start()
            is LoadLocaleEvent -> launchCoroutine(event) { loadUserLocale() }.start()
        }
    }
}
