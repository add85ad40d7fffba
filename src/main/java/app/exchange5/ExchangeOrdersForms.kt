package app.exchange5

import app.flow.CoroutineEventHandler
import app.flow5.TransactionOrderSuspend
import app.model.TransactionItem
import app.viewmodel5.BaseViewModel
import app.viewmodel5.FlowRequest
import app.viewmodel5.launchRequest
import app.viewmodel5.observeFlow
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.screens.transaction.TransactionOrderScreenData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The trading orders view model's events and the call forms its body uses: the static request
 * forms (the trailing int is the compiled default-argument mask: the other arguments keep their
 * defaults), the exchanges' row flows, and the handlers of its requests by kind.
 */

/** Observes the stored exchanges of the pair (both currencies match) as dated rows. */
data object ExchangeTransactionsRefreshEvent : TransactionEvent

/** Observes the stored exchanges of the loaded pages (either currency matches) as dated rows. */
data object ExchangeTransactionsPageEvent : TransactionEvent

/** Fetches the next page (100 exchanges) of the wallet's transactions. */
data object LoadNextPageEvent : TransactionEvent

/** A page's fetch finished (the shown rows follow the stored exchanges). */
data object DismissAction : TransactionEvent

/** [observeFlow] in its static call form. */
@Suppress("UNUSED_PARAMETER")
fun <T> BaseViewModel.Companion.observeFlow(viewModel: BaseViewModel, event: BaseEvent, flow: Flow<T>, defaults: Int): FlowRequest<T> =
    viewModel.observeFlow(event, flow)

/** [launchRequest] in its static call form. */
@Suppress("UNUSED_PARAMETER")
fun BaseViewModel.Companion.launchRequest(
    viewModel: BaseViewModel,
    event: BaseEvent,
    block: suspend CoroutineScope.() -> Any?,
    defaults: Int,
): CoroutineEventHandler = viewModel.launchRequest(event, block)

/** Collects the request's values into [handler]. */
fun <T> FlowRequest<T>.launchWithHandler(handler: (T) -> Unit): Job = subscribe(handler)

/** The orders screen's data combined by the compiled [TransactionOrderSuspend] (its invoke never suspends). */
fun <T1, T2, T3, T4> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: TransactionOrderSuspend,
): Flow<TransactionOrderScreenData> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4) { a, b, c, d ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform.invoke(a, b, c, d, continuation) } as TransactionOrderScreenData
}

/**
 * The exchanges of [flow] (already cut to the loaded pages) as dated rows: [kind] 2 keeps those
 * where either currency of the pair matches, 3 those of the exact pair ([ExchangePageFlow] modes
 * 1 and 3).
 */
@Suppress("UNCHECKED_CAST")
fun exchangeRows(kind: Int, flow: Flow<*>, viewModel: ExchangeViewModel): Flow<List<Any?>> = flow {
    (flow as Flow<List<Any?>>).collect(ExchangePageFlow(this, viewModel, if (kind == 2) 1 else 3))
}

/**
 * The orders screen's data arrived for the pair of [event]: its wallet, start date and currencies
 * are kept, and on the first arrival the rows are observed and the first page is fetched.
 */
fun OrdersScreenDataHandler(viewModel: ExchangeViewModel, event: DataEvent): (Any?) -> Unit = { value ->
    val data = value as TransactionOrderScreenData
    viewModel.walletData = data.walletData
    viewModel.transactionsStartAt = data.transactionsStartAt
    viewModel.fiatCurrencies = data.fiatCurrencies.filterIsInstance<Currency.Fiat>()
    viewModel.cryptoCurrencies = data.cryptoCurrencies
    viewModel.currencyFrom = event.currencyFrom
    viewModel.currencyTo = event.currencyTo
    if (viewModel.pageIndex == -1) {
        viewModel.dispatchEvent(ExchangeTransactionsPageEvent)
        viewModel.dispatchEvent(LoadNextPageEvent)
    }
}

/**
 * The orders requests' handlers by kind: 0 and 2 show the rows grouped under their dates; 1 and 3
 * (a failed observation) show the empty card when no row is shown; 4 takes a fetched page.
 */
@Suppress("UNCHECKED_CAST")
fun TradingOrdersLoadHandler(viewModel: ExchangeViewModel, kind: Int): (Any?) -> Unit = { value ->
    when (kind) {
        0, 2 -> viewModel.updateState { TradingOrdersStateReducer(value as List<Pair<String, TransactionItem>>)(it as TradingOrderState) }
        1, 3 -> viewModel.updateState { (it as TradingOrderState).copy(isShowEmptyCard = it.items.isEmpty()) }
        else -> TradingOrdersLoadHandler(viewModel)(value as List<Transaction>? ?: emptyList())
    }
}
