package transaction.flow

import app.flow.FlowEventHandler
import app.viewmodel5.AuthViewModel
import app.viewmodel5.BaseDecomposeViewModel
import kotlinx.coroutines.Job
import com.jalronex.application.ui.base.events.BaseEvent
import app.flow.CoroutineEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/*
 * The exchange result view model's names for its events and actions, and the call forms it uses.
 */

/** The result screen's events. */
typealias WalletTransactionEvent = WalletEvent

/** The result screen closes. */
data object CloseEffect : WalletEventSource

/** The view model's name for [CloseEffect]. */
typealias BackAction = CloseEffect

/** The result screen's transaction button: the transaction's details open. */
data object OpenTransactionEvent : WalletEvent

/** The view model's name for [OpenTransactionEvent]. */
typealias ImageGatheringInteractor = OpenTransactionEvent

/** The screen asks for the user's locale (the exchange execution policy's language). */
data object LoadLocaleEvent : WalletEvent

/** The view model's name for [LoadLocaleEvent]. */
typealias AsyncEvent = LoadLocaleEvent

/** The loaded values of [flow] (a missing transaction is skipped), as a request for [event]. */
internal fun AuthViewModel.execute(event: BaseEvent, flow: Flow<*>): FlowEventHandler =
    BaseDecomposeViewModel.handleFlow(this, event, flow.filterNotNull())

/** Collects the request: each value to [onSuccess], a failure the shared handler leaves to [onError]. */
internal fun FlowEventHandler.subscribe(onSuccess: (Any) -> Unit, onError: (Throwable) -> Unit): Job =
    launch({ onSuccess(it!!) }, onError)

/** A request for [event] that runs [coroutine]. */
internal fun BaseDecomposeViewModel.handleRequest(event: BaseEvent, coroutine: suspend () -> Unit): CoroutineEventHandler =
    BaseDecomposeViewModel.handleRequest(this, event, { coroutine() })
