/*
 * Runs one of many suspending bodies, chosen by the fixed stateId, for Kotlin flow builders and
 * Ktor client pipeline and plugin hooks. Each instance keeps stateId, receiver and argument from
 * its constructor, and each call to invoke supplies subject and param. Flow branches treat subject
 * as a FlowCollector and emit or emitAll into it. Pipeline branches treat subject as a
 * PipelineContext and hand on a new subject through proceedWith, while the Send branches return
 * the HttpClientCall. Branch 20 builds a state-17 instance inside transformLatest to compute rates
 * for each new pair list.
 */
package app.exchange3

import com.jalronex.domain.mediators.getFiatWallets
import com.jalronex.domain.mediators.getCurrenciesDashboard
import com.jalronex.domain.mediators.getRateForAllFiatCurrencies
import app.account.FiatWalletViewModel
import app.checkout.CheckoutRequestFailure
import app.common.WalletRatesMapper
import app.dispatchers.DefaultDispatcherProvider
import address.ui.EventDispatcher
import app.jobs.ClientJobCompletionHandler
import app.jobs.RequestJobCompletionHandler
import com.jalronex.data.mediators.FiatWalletMediatorImpl
import app.network.RequestFlows
import notifications.PushMessagingModule
import app.rates.CurrencyPairsTransform
import app.mediator.WalletRateUseCase
import app.exchange9.TradingPairsViewModel
import app.transaction.TransactionCurrencyTransform
import app.flow4.TransactionFeeHelper
import app.util.CryptoCurrencyKeySelector
import app.util.DashboardKeySelector
import app.wallet.flow.FiatWalletRateMapper
import app.wallet.flow.WalletFlow
import app.wallets.WalletPickerViewModel
import app.wallets.api.WalletApiImpl
import app.wallets.api.WalletInfoFlow
import app.wallets.data.WalletRepository
import app.wallets.list.WalletListViewModel
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.screens.transaction.TransactionScreenData
import app.flow.state.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import net.jalvovia.response.HttpResponseContainer
import io.ktor.http.content.NullBody
import sync.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Suspending bodies of flow operators and HTTP pipeline interceptors, selected by [stateId].
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class WalletFlowCoroutine(
    private var stateId: Int,
    private var receiver: Any? = null,
    private var argument: Any? = null
) {
    /**
     * Every branch reads its inputs through unchecked casts, so a caller must pass the types that
     * branch expects or a ClassCastException is thrown. Branches 11 and 12 return the call; every
     * other branch returns Unit.
     */
    suspend operator fun invoke(subject: Any?, param: Any?): Any? {
        return when (stateId) {
            0 -> {
                val collector = subject as FlowCollector<Any?>
                val vm = receiver as SwapViewModel
                // Forwards every value of the interactor's currency flow for the given currency
                // and suspends until that flow completes.
                collector.emitAll(vm.exchangeInteractor.currencyFlow(param as Currency))
                Unit
            }
            1 -> {
                val collector = subject as FlowCollector<Any?>
                val block = receiver as suspend (Any?) -> Any?
                collector.emit(block(param))
                Unit
            }
            2 -> {
                val collector = subject as FlowCollector<Any?>
                val args = param as Array<Any?>
                val transform = receiver as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
                Unit
            }
            3 -> {
                val collector = subject as FlowCollector<Any?>
                val uuid = receiver as String
                val lists = param as Array<List<Staking>>
                // Searches the first list, then the second; if neither holds the uuid, first
                // throws NoSuchElementException.
                val item = lists[0].firstOrNull { it.uuid == uuid }
                    ?: lists[1].first { it.uuid == uuid }
                collector.emit(item)
                Unit
            }
            4 -> {
                val collector = subject as FlowCollector<Any?>
                // A true flag emits a single null and never touches the wallet repository.
                val flow = if (param as Boolean) flowOf(null) else {
                    val vm = receiver as WalletPickerViewModel
                    (vm.fiatWalletMediator as FiatWalletMediatorImpl).walletRepository.getFiatWallets()
                }
                collector.emitAll(flow)
                Unit
            }
            5 -> {
                val context = subject as PipelineContext<Any, HttpRequestBuilder>
                val call = param
                // Any subject other than an HttpClientCall aborts the pipeline with a message that
                // names its runtime class.
                if (call !is HttpClientCall) {
                    throw IllegalStateException("Error: HttpClientCall expected, but found $call(${call!!::class}).")
                }
                val client = receiver as HttpClient
                // The response runs through the client's receive pipeline, and the result is set
                // on the call before the call is passed on, so later stages see the processed
                // response.
                val response = client.receivePipeline.execute(Unit, call.response)
                call.setResponse(response)
                context.proceedWith(call)
                Unit
            }
            6 -> {
                val collector = subject as FlowCollector<Any?>
                // This is the same short-circuit as branch 4: a true flag emits a single false
                // instead of following the view model's flow.
                val flow = if (param as Boolean) flowOf(false) else {
                    val vm = receiver as WalletListViewModel
                    vm.euroProductsEnabled
                }
                collector.emitAll(flow)
                Unit
            }
            7 -> {
                val collector = subject as FlowCollector<Any?>
                val tx = param as Transaction
                val helper = receiver as TransactionFeeHelper
                collector.emitAll(
                    helper.client.subscribeDefaultCurrency()
                        .transformLatest(TransactionCurrencyTransform(tx, helper))
                )
                Unit
            }
            8 -> {
                val collector = subject as FlowCollector<Any?>
                val data = param as Array<RateData>
                // The array must hold at least three rate entries, in the order the constructor
                // takes them; a shorter array throws ArrayIndexOutOfBoundsException.
                collector.emit(
                    TransactionScreenData(
                        receiver as Transaction,
                        data[0],
                        data[1],
                        data[2]
                    )
                )
                Unit
            }
            9 -> {
                val context = subject as PipelineContext<HttpResponse, Unit>
                val response = param as HttpResponse
                // The receiver may return null to leave the subject as it is; only a non-null
                // response replaces it.
                val result = (receiver as suspend (HttpResponse) -> HttpResponse?)(response)
                if (result != null) context.proceedWith(result)
                Unit
            }
            10 -> {
                val context = subject as PipelineContext<HttpResponse, Unit>
                val response = param as HttpResponse
                val call = response.call
                val attributes = call.attributes
                // When the call's attributes already hold this entry, the branch logs and returns
                // without reading the body or replacing the subject.
                if (attributes.contains(Wn.o_2.a)) {
                    val logger = Wn.o_2.a()
                    if (logger.e()) {
                        logger.i("Skipping body saving for ${call.request.url}")
                    }
                    return Unit
                }
                // save reads the whole body so that it can be read again, and the response of the
                // saved call becomes the new subject. A failure while cancelling is caught and
                // passed to the logger so it cannot hide the result of saving.
                val savedResponse = try {
                    val logger = Wn.o_2.a()
                    if (logger.e()) {
                        logger.i("Saving body for ${call.request.url}")
                    }
                    call.save().response
                } finally {
                    // The original body channel is released whether saving succeeded or not.
                    runCatching { response.rawContent.cancel() }
                        .onFailure { Wn.o_2.a().f(it) }
                }
                attributes.put(Wn.o_2.b, Unit)
                context.proceedWith(savedResponse)
                Unit
            }
            11 -> {
                val sender = subject as Send.Sender
                val request = param as HttpRequestBuilder
                // The request is sent first; the receiver's list and the response are then passed
                // on, and the call is returned unchanged.
                val call = sender.proceed(request)
                val validators = receiver as List<*>
                Wn.x_2.b(validators, call.response)
                call
            }
            12 -> {
                val sender = subject as Send.Sender
                val request = param as HttpRequestBuilder
                val call = sender.proceed(request)
                // Only calls whose request method appears in that collection are handed on with
                // the sender, request and client; any other method returns the call as sent.
                if (!Wn.J_2.a.contains(call.request.method)) {
                    call
                } else {
                    val client = (receiver as ClientPluginBuilder<*>).client
                    Wn.J_2.a(sender, request, call, client)
                }
            }
            13 -> {
                val request = subject as HttpRequestBuilder
                val proceed = param as suspend () -> Unit
                val executionContext = Cq.I0_2(request.executionContext)
                // The !! throws if the client's coroutine context carries no Job.
                val clientJob = (receiver as ClientPluginBuilder<*>).client.coroutineContext[Job]!!
                // Links the two lifetimes both ways: a handler on the client's job receives the
                // request context, and a handler on the request context receives the registration
                // handle.
                val handle = clientJob.invokeOnCompletion(ClientJobCompletionHandler(executionContext))
                executionContext.invokeOnCompletion(RequestJobCompletionHandler(handle))
                // The new context is installed before proceed runs. On failure it is completed
                // with the cause and the cause is rethrown. The finally block then calls complete,
                // which does nothing on a job that has already completed.
                try {
                    request.executionContext = executionContext
                    proceed()
                } catch (cause: Throwable) {
                    executionContext.completeExceptionally(cause)
                    throw cause
                } finally {
                    executionContext.complete()
                }
                Unit
            }
            14 -> {
                val context = subject as PipelineContext<HttpResponseContainer, HttpClientCall>
                val container = context.subject
                val typeInfo = container.expectedType
                val body = container.response
                // Only raw channel bodies are transformed; a body that has already been converted
                // leaves the container untouched.
                if (body !is ByteReadChannel) {
                    return Unit
                }
                val transform = receiver as suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?
                val result = transform(TransformResponseBodyContext(), context.context.response, body, typeInfo)
                    ?: return Unit
                // NullBody is accepted for any expected type. Any other result must be an instance
                // of the expected class; a String returned where Int is expected throws.
                if (result !is NullBody && !typeInfo.type.isInstance(result)) {
                    throw IllegalStateException(
                        "transformResponseBody returned $result but expected value of type $typeInfo"
                    )
                }
                context.proceedWith(HttpResponseContainer(typeInfo, result))
                Unit
            }
            15 -> {
                val collector = subject as FlowCollector<Any?>
                val pair = param as Pair<FiatWalletData, Currency.Fiat>
                val wallet = pair.first
                val currency = pair.second
                val vm = receiver as FiatWalletViewModel
                collector.emitAll(
                    vm.rateMediator.getRateForAllFiatCurrencies().map(FiatWalletRateMapper(wallet, currency))
                )
                Unit
            }
            16 -> {
                val collector = subject as FlowCollector<Any?>
                // param is ignored here and both currencies come from the constructor: argument is
                // the source and receiver the target. A single record with fixed rate values is
                // emitted.
                val from = argument as Currency
                val to = receiver as Currency
                collector.emit(
                    ExchangeRateData(
                        from.systemCode,
                        to.systemCode,
                        0.01, 0.01, 0.01, 1L
                    )
                )
                Unit
            }
            17 -> {
                val collector = subject as FlowCollector<Any?>
                val vm = receiver as WalletRateUseCase
                val pairs = param as List<Pair<Currency, Currency>>
                // combine over no flows completes without emitting anything, so an empty pair list
                // is turned into one empty list instead.
                val flow = if (pairs.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    // Builds one rate flow per pair, in pair order. combine waits until every flow
                    // has emitted once, then emits a list in that same order whenever any rate
                    // changes.
                    val rateFlows = pairs.map { (base, quote) ->
                        WalletFlow(vm.rateRepository.getRate(base, quote, null, false), base, quote)
                    }
                    combine(rateFlows) { it.toList() }
                }
                collector.emitAll(flow.map(WalletRatesMapper(vm)))
                Unit
            }
            18 -> {
                val collector = subject as FlowCollector<Any?>
                val throwable = param as Throwable
                // The failure carries the error code from receiver and a copy of the throwable's
                // stack trace; the throwable itself is not passed on.
                collector.emit(
                    CheckoutRequestFailure(
                        receiver as CheckoutErrorCode,
                        "Error while making a network request to payment session",
                        CheckoutError.Request::class,
                        null,
                        throwable.stackTrace.toList(),
                        null
                    )
                )
                Unit
            }
            19 -> {
                val scope = subject as CoroutineScope
                val events = param as Flow<Any?>
                // Suspends for as long as the events flow runs, and hands each event to the
                // dispatcher built with the scope and the messaging module.
                events.collect(EventDispatcher(scope, receiver as PushMessagingModule))
                Unit
            }
            20 -> {
                val collector = subject as FlowCollector<Any?>
                val vm = receiver as TradingPairsViewModel
                val prepend = param as Boolean
                val useCase = vm.interactor as WalletRateUseCase
                val dashboard = useCase.profileMediator.getCurrenciesDashboard()
                    .distinctUntilChangedBy(DashboardKeySelector)
                val cryptoCurrencies = useCase.rateMediator.getCryptoCurrencies()
                    .distinctUntilChangedBy(CryptoCurrencyKeySelector)
                val pairsFlow = combine(dashboard, cryptoCurrencies, CurrencyPairsTransform(useCase, prepend))
                    .transformLatest { value -> WalletFlowCoroutine(17, useCase)(this, value) }
                collector.emitAll(pairsFlow)
                Unit
            }
            else -> {
                val collector = subject as FlowCollector<Any?>
                val walletUuids = param as List<String>
                val repository = receiver as WalletRepository
                // Builds one info request flow per wallet uuid. flowOn moves only the upstream
                // request onto the IO dispatcher.
                val walletFlows = walletUuids.map { walletUuid ->
                    val api = repository.walletApi as WalletApiImpl
                    // A uuid of abc gives the path /app/wallets/abc/info.
                    val path = String.format("/app/wallets/%s/info", walletUuid)
                    val request = RequestFlows.get(api.apiClient, path)
                    WalletInfoFlow(request, api).flowOn((api.dispatchers as DefaultDispatcherProvider).io)
                }
                // Emits the latest info of all wallets as a list in uuid order, once each has
                // produced a value and again whenever any one updates.
                collector.emitAll(combine(walletFlows) { it.toList() })
                Unit
            }
        }
    }
}
