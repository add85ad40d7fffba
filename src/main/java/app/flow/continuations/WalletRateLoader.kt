/*
 * Implements one two-argument suspend function whose behaviour is fixed at construction by
 * caseIndex, with firstArg and secondArg holding the values each case needs. Cases 0, 2, 5 and the
 * default case feed a flow collector with rate and history flows read through mediators. Cases 1
 * and 3 are HTTP pipeline steps that turn the request builder into a client call and pass it on
 * with proceedWith. Case 4 runs a stored hook handler around a sender. The default case builds its
 * own case-5 loader and reruns it for each default fiat currency.
 */
package app.flow.continuations

import app.account.EmptyListEmitter
import app.account.StakingOffersHandler
import app.account.WalletDetailsCombiner
import app.account.WalletDetailsViewModel
import app.call.DefaultHttpResponse
import app.call.HttpClientCall
import app.content.NullBody
import app.content.OutgoingContent
import app.engine.HttpClientEngine
import app.engineconfig.EngineAttributes
import app.errors.UnsafeHeaderException
import app.events.HttpEvents
import app.history.HistoryRatesCombiner
import app.hooks.HookSender
import app.http.HttpHeaders
import app.flow.state.HttpClient
import app.logging.ResponseCompletionHandler
import sync.PipelineContext
import app.rates.TransactionRatesCombiner
import app.reflect.TypeInfo
import app.request.DefaultHttpRequest
import app.request.HttpRequestBuilder
import app.request.HttpRequestData
import app.requests.contentType
import app.requests.executeWithinCallContext
import app.send.DefaultSender
import app.send.HttpSend
import app.send.InterceptedSender
import app.send.Sender
import app.transaction.detail.TransactionDetailsViewModel
import app.transactions.TransactionRateHandler
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.WalletData
import io.ktor.utils.io.ByteReadChannel
import java.util.Collections
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.job

/**
 * Suspend body shared by several flow and request-pipeline steps; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class WalletRateLoader(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int
) : suspend (Any?, Any?) -> Any? {

    /**
     * Casts both arguments to the types the selected case expects, so a mismatch throws
     * ClassCastException. Every index other than 0 to 5 falls through to loadHistory.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (caseIndex) {
            0 -> loadRate(first as FlowCollector<Any?>, second as Currency.Fiat)
            1 -> executeRequest(first as PipelineContext<Any, Any>, second)
            2 -> loadTransactionRates(first as FlowCollector<Any?>, second as Currency.Fiat)
            3 -> sendRequest(first as PipelineContext<Any, Any>, second)
            4 -> sendWithHook(first as Sender, second as HttpRequestBuilder)
            5 -> loadRatesForPeriods(first as FlowCollector<Any?>, second as Currency.Fiat)
            else -> loadHistory(first as FlowCollector<Any?>, second as Pair<*, *>)
        }

    /**
     * Emits every value of the rate of the crypto currency in secondArg against the given fiat,
     * using the MediatorHub held in firstArg.
     */
    private suspend fun loadRate(collector: FlowCollector<Any?>, fiat: Currency.Fiat) {
        val mediator = firstArg as MediatorHub
        collector.emitAll(mediator.rateMediator.getRate(secondArg as Currency.Crypto, fiat))
    }

    // Builds the engine request from the pipeline's builder, runs it on the engine and proceeds with the call.
    private suspend fun executeRequest(pipeline: PipelineContext<Any, Any>, content: Any?): Any {
        // In this case firstArg is the client and secondArg is its engine.
        val engine = secondArg as HttpClientEngine
        val client = firstArg as HttpClient
        val monitor = client.monitor
        val builder = HttpRequestBuilder()
        // A new builder is filled from the pipeline's builder, and it receives the body chosen
        // below.
        builder.takeFrom(pipeline.context as HttpRequestBuilder)
        // Null content becomes NullBody typed as Any, and OutgoingContent is used as is with no
        // body type. Anything else is stored typed as Any, but it is still not OutgoingContent at
        // the check below and ends in the IllegalStateException there.
        if (content == null) {
            builder.body = NullBody
            // A failing typeOf is swallowed so that TypeInfo is still built, with a null Kotlin
            // type.
            val type = try {
                typeOf<Any>()
            } catch (e: Throwable) {
                null
            }
            builder.bodyType = TypeInfo(Any::class, type)
        } else if (content is OutgoingContent) {
            builder.body = content
            builder.bodyType = null
        } else {
            builder.body = content
            val type = try {
                typeOf<Any>()
            } catch (e: Throwable) {
                null
            }
            builder.bodyType = TypeInfo(Any::class, type)
        }
        // This event is raised before the request data is built, so listeners see the request even
        // when the header or capability checks below then throw.
        monitor.raise(HttpEvents.requestReadyForSending)
        val url = builder.url.build()
        val method = builder.method
        val headers = builder.headers.build()
        val body = builder.body as? OutgoingContent
            ?: throw IllegalStateException("No request transformation found: ${builder.body}")
        val attributes = builder.attributes
        val requestData = HttpRequestData(url, method, headers, body, builder.executionContext, attributes)
        // The client configuration is put into the attributes passed to requestData, for the
        // engine to read.
        attributes.put(EngineAttributes.clientConfig, client.config)

        // Every header name the engine controls is collected. One or more of them aborts the
        // request, with all offending names in the message, before the engine is called.
        val headerNames = Collections.unmodifiableSet(headers.values.keys)
        val unsafeHeaders = headerNames.filter { it in HttpHeaders.unsafeHeaders }
        if (unsafeHeaders.isNotEmpty()) {
            throw UnsafeHeaderException(
                "Header(s) $unsafeHeaders are controlled by the engine and cannot be set explicitly"
            )
        }
        // Each capability the request requires must be listed by the engine, otherwise the first
        // unsupported one throws.
        for (capability in requestData.requiredCapabilities) {
            if (capability !in engine.supportedCapabilities) {
                throw IllegalArgumentException("Engine doesn't support $capability")
            }
        }

        // The engine's response becomes a fresh call whose request and response wrap this request
        // data and the returned response data.
        val responseData = engine.executeWithinCallContext(requestData)
        val call = HttpClientCall(client)
        call.request = DefaultHttpRequest(call, requestData)
        call.response = DefaultHttpResponse(call, responseData)
        // The custom-response attribute is cleared and then set again only for a body that is not
        // a ByteReadChannel, so channel bodies leave no entry.
        val customResponseKey = HttpClientCall.customResponseKey
        call.attributes.map.remove(customResponseKey)
        val responseBody = responseData.body
        if (responseBody !is ByteReadChannel) {
            call.attributes.put(customResponseKey, responseBody)
        }
        val response = call.response
        monitor.raise(HttpEvents.responseReceived)
        // When the response's job completes, a ResponseCompletionHandler for this client and
        // response is run.
        response.coroutineContext.job.invokeOnCompletion(ResponseCompletionHandler(client, response))
        // The finished call replaces the subject for the rest of the pipeline, and the step itself
        // returns Unit.
        pipeline.proceedWith(call)
        return Unit
    }

    /**
     * Combines three rate flows for the transaction in firstArg, read through the rate mediator of
     * the view model in secondArg: the rate now, the rate at the transaction's timestamp, and the
     * current rate of the fee currency.
     */
    private suspend fun loadTransactionRates(collector: FlowCollector<Any?>, fiat: Currency.Fiat) {
        val viewModel = secondArg as TransactionDetailsViewModel
        val transaction = firstArg as Transaction
        val currency = transaction.currency
        // Passing null in place of a timestamp is what separates this request from the historical
        // one two lines down.
        val currentRate = viewModel.rateMediator.getRate(currency, fiat, null, true)
        val rateMediator = viewModel.rateMediator
        val rate = rateMediator.getRate(currency, fiat, transaction.timestamp, true)
        // Errors of the historical flow are handed to TransactionRateHandler rather than
        // propagating straight into the combine.
        val historicalRate = rate.catch(TransactionRateHandler(currency, fiat, transaction, null))
        // Example: an Exchange with a null feeCurrency, or any transaction that is not an
        // Exchange, prices its fee in the transaction's own currency. Only an Exchange with a fee
        // currency set uses that currency.
        val feeCurrency = if (transaction is Transaction.Exchange) transaction.feeCurrency ?: transaction.currency else transaction.currency
        val feeRate = viewModel.rateMediator.getRate(feeCurrency, fiat, null, true)
        collector.emitAll(
            combineTransform(
                currentRate,
                historicalRate,
                feeRate,
                transform = TransactionRatesCombiner(null, transaction, 8)
            )
        )
    }

    // Passes the request through the registered interceptors, innermost being the client's default sender.
    private suspend fun sendRequest(pipeline: PipelineContext<Any, Any>, content: Any?): Any {
        // Here firstArg is the HttpSend plugin and secondArg is the client. Content that is not
        // OutgoingContent stops the step with a message naming its class and the request's
        // Content-Type.
        val plugin = firstArg as HttpSend
        if (content !is OutgoingContent) {
            val message = (
                "\n|Fail to prepare request body for sending. \n|The body type is: " + content!!::class +
                    ", with Content-Type: " + (pipeline.context as HttpRequestBuilder).contentType() +
                    ".\n|\n|If you expect serialized body, please check that you have installed the corresponding plugin(like `ContentNegotiation`) and set `Content-Type` header."
                ).trimMargin()
            throw IllegalStateException(message)
        }
        val builder = pipeline.context as HttpRequestBuilder
        if (content == null) {
            builder.body = NullBody
            val type = try {
                typeOf<OutgoingContent>()
            } catch (e: Throwable) {
                null
            }
            builder.bodyType = TypeInfo(OutgoingContent::class, type)
        } else if (content != null) {
            builder.body = content
            builder.bodyType = null
        } else {
            builder.body = content
            val type = try {
                typeOf<OutgoingContent>()
            } catch (e: Throwable) {
                null
            }
            builder.bodyType = TypeInfo(OutgoingContent::class, type)
        }
        val client = secondArg as HttpClient
        var sender: Sender = DefaultSender(client)
        // Wrapping in reverse makes the first registered interceptor the outermost. For
        // interceptors A then B, the chain runs A, then B, then DefaultSender.
        for (interceptor in plugin.interceptors.reversed()) {
            sender = InterceptedSender(interceptor, sender)
        }
        // This executes against the pipeline's own builder, and the resulting call replaces the
        // pipeline subject.
        val call = sender.execute(pipeline.context as HttpRequestBuilder)
        pipeline.proceedWith(call)
        return Unit
    }

    /**
     * firstArg holds the hook handler and secondArg the client. The handler gets the sender
     * wrapped with the client's coroutine context, and its result is returned unchanged.
     */
    private suspend fun sendWithHook(sender: Sender, request: HttpRequestBuilder): Any? {
        val handler = firstArg as suspend (HookSender, HttpRequestBuilder) -> Any?
        val clientContext = (secondArg as HttpClient).coroutineContext
        return handler(HookSender(sender, clientContext), request)
    }

    /**
     * In case 5, firstArg is the wallet details view model and secondArg is the currency whose
     * rates for periods are emitted in the given fiat. loadHistory creates this case itself.
     */
    private suspend fun loadRatesForPeriods(collector: FlowCollector<Any?>, fiat: Currency.Fiat) {
        val viewModel = firstArg as WalletDetailsViewModel
        collector.emitAll(viewModel.rateMediator.getRatesForPeriods(secondArg as Currency, fiat))
    }

    /**
     * selection pairs the fiat currency with the wallet, and secondArg is the history symbol,
     * which may be null.
     */
    private suspend fun loadHistory(collector: FlowCollector<Any?>, selection: Pair<*, *>) {
        val viewModel = firstArg as WalletDetailsViewModel
        val fiat = selection.first as Currency.Fiat
        val walletData = selection.second as WalletData
        val currency = walletData.currency
        val currentRate = viewModel.rateMediator.getRate(currency, fiat)
        val symbol = secondArg as String?
        val payload = if (symbol != null) viewModel.historyMediator.get().getHistory(symbol) else flow(EmptyListEmitter(2, null))
        val periodRatesLoader = WalletRateLoader(viewModel, currency, 5)
        // Through transformLatest, each new default fiat cancels the previous periods load, so
        // only the latest currency's period rates reach the combine.
        val periodRates = viewModel.currencyMediator.subscribeDefaultCurrency()
            .transformLatest { defaultFiat -> periodRatesLoader(this, defaultFiat) }
        val historyWithRates = combine(payload, periodRates, HistoryRatesCombiner(3, 3, null))
        // Staking availability is a constant false unless the wallet currency is isElbeTra.
        // Otherwise it is true while any staking offer has the wallet's currency, and
        // StakingOffersHandler runs at the start of the offers flow.
        val stakingAvailable = if (!walletData.currency.isElbeTra) {
            flowOf(false)
        } else {
            viewModel.stakingMediator.subscribeStakingOffers()
                .onStart(StakingOffersHandler(2, null))
                .map { offers -> offers.any { it.currency == walletData.currency } }
        }
        // The screen's result is emitted whenever the current rate, the history with period rates,
        // or the staking flag changes, once all three have produced a value.
        collector.emitAll(
            combine(currentRate, historyWithRates, stakingAvailable, WalletDetailsCombiner(fiat, walletData, null))
        )
    }
}
