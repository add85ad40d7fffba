/*
 * Dispatches wallet events to coroutine launches and forwards StartWallet to the screen as a UI
 * event. DataEvent and ResultEvent each get a wrapped launcher whose enabled flag is cleared
 * before launch.
 */
package app.wallet3

import kotlinx.coroutines.CoroutineScope

import app.analytics.AnalyticsTracker
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.launchWrapped

internal class WalletEventHandler(
    dispatcherList: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState
) :
    LogoutViewModel(dispatcherList, analytics, initialState) {

    override fun onEvent(event: BaseEvent) {
        // The cast throws ClassCastException for any BaseEvent that is not a WalletEvent; both
        // known subtypes are handled.
        when (val e = event as WalletEvent) {
            is DataEvent -> {
                val handler = launchWrapped(e, stateUpdateCoroutine(e))
                handler.enabled = false
                handler.launch()
            }
            is ResultEvent -> {
                // Same pattern as DataEvent, but the coroutine is built inline instead of through
                // stateUpdateCoroutine.
                val handler = launchWrapped(e, WalletStateCoroutine(this, e, null) as suspend (CoroutineScope) -> Any?)
                handler.enabled = false
                handler.launch()
            }
        }
    }

    /** Hands the wallet screen's start to the screen (the coroutines' name for emitUiEvent). */
    fun handle(action: StartWallet) = emitUiEvent(action)
}

/** The data event's update: the wallet screen starts for its wallet (WalletStateUpdateCoroutine). */
internal fun WalletEventHandler.stateUpdateCoroutine(event: DataEvent): suspend (CoroutineScope) -> Any? =
    WalletStateUpdateCoroutine(this, event, null) as suspend (CoroutineScope) -> Any?
