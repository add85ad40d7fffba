package app.events.base

import app.flow.CoroutineEventHandler
import com.jalronex.domain.entities.data.currency.CurrencyCode
import app.viewmodel5.BaseViewModel
import app.viewmodel5.FlowRequest
import app.viewmodel5.requestWithEvent
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// The names the transfer review view model reads its events, effects and requests under.

/** The stored transfer is shown: the review starts following the wallet currency's rate. */
data object ConfirmEvent : BaseEvent

/** A new rate arrived: the review list is built again. */
data object RefreshEvent : BaseEvent

/** The transfer, its fee and recipient handed to the review (the fragment's arguments). */
typealias TransferDataEvent = DataEvent

/**
 * The required agreements are not accepted: the transfer is not confirmed and the screen opens
 * the agreements instead.
 */
data object TransferCancelledEffect : ExtendedListener

/** The fragment's name for [TransferCancelledEffect]. */
typealias ImageGatheringInteractor = TransferCancelledEffect

/** The review's amount row, by the names the view model builds it with. */
fun AmountItem(icon: app.support.StateScreenKt, title: CurrencyCode, subtitle: String, content: String): AmountItem =
    AmountItem(currencyIconSource = icon, currencyCode = title.value, amountText = subtitle, amountFiat = content)

/**
 * The review list under the view model's name: a new list replaces the shown one; null (the
 * one-shot field cleared after it was shown) keeps the list on screen. A shown review can be confirmed.
 */
fun SendConfirmState.copy(trannsferReviewInfo: List<NamedEntry>?): SendConfirmState =
    (trannsferReviewInfo ?: list).let { copy(list = it, isConfirmButtonEnable = it.isNotEmpty()) }

/** Collects [stream] for [event] through the view model's error and loading handling. */
fun <T> BaseViewModel.launchWithEvent(event: BaseEvent, stream: Flow<T>): FlowRequest<T> = requestWithEvent(event, stream)

/** Each value of the request to [onResult]. */
fun <T> FlowRequest<T>.setOnResult(onResult: (T) -> Unit): Job = subscribe(onResult)

/** Runs the request now. */
fun CoroutineEventHandler.tryLaunch(): Job = launch()
