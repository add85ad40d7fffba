package app.flow2

import builders.RequestBuilder
import com.garvatro.components.card.operations.network.model.ErrorResponse
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import concurrency.Launching
import concurrency.TaskScope
import continuation.Resumption
import coroutines.SuspendBlock
import dispatch.UiDispatcherHolder
import http.HeaderSet
import http.HttpBodyFactory
import kotlin.ResultKt
import network.MediaTypes
import responses.ErrorResponses
import results.NetworkResult
import results.NetworkSuccess
import results.ParseFailure
import results.RequestFailure
import suspension.SuspendMarker
import tokenisation.TokenRepository
import tokenisation.TokenResultDelivery
import tokenisation.TokenizationInput
import tokenisation.TokenizationListener

/**
 * Suspend block that posts the token request, folds the outcome into a NetworkResult and launches
 * its delivery on the UI dispatcher.
 */
class TokenDetailsFetcher(
    @JvmField val repository: TokenRepository,
    @JvmField val tokenRequest: TokenizationInput,
    @JvmField val holder: HeaderSet?,
    @JvmField val perfLabel: TokenizationListener?,
    @JvmField val retryEnabled: Boolean,
    continuation: Resumption,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var capturedScope: Any? = null

    /**
     * The first argument becomes the scope later used for launching delivery.
     */
    override fun create(
        value: Any?,
        completion: Resumption,
    ): Resumption {
        val listener = perfLabel
        val retryEnabled1 = retryEnabled
        val create = TokenDetailsFetcher(repository, tokenRequest, holder, listener, retryEnabled1, completion)
        create.capturedScope = value
        return create
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as TaskScope, p2 as Resumption) as TokenDetailsFetcher).invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        val scope = capturedScope as TaskScope
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        val request = tokenRequest
        when (label) {
            0 -> {
                ResultKt.a(result)
                val token = request.tokenRequest
                capturedScope = scope
                // The label moves to 1 before the work, so a resumption lands in branch 1 with the
                // result.
                label = 1
                val repo = repository
                val jsonType = MediaTypes.json
                val baseUrl = repo.baseUrl
                val mapper = repo.jsonMapper
                val requestJson = mapper.adapter(TokenRequest::class.java).toJson(token)
                val requestBody = HttpBodyFactory.create(jsonType, requestJson)
                val builder1 = RequestBuilder(23)
                builder1.url(baseUrl)
                builder1.method("POST", requestBody)
                val headers = holder
                // Headers are optional; without them the request carries only the builder's
                // defaults.
                if (headers != null) {
                    builder1.headers(headers)
                }
                val httpRequest = builder1.build()
                val client = repo.client
                val adapter = mapper.adapter(TokenDetailsResponse::class.java)
                val errorAdapter = mapper.adapter(ErrorResponse::class.java)
                // No exception escapes. A 2xx response with a parsed body gives NetworkSuccess; a
                // null body, null JSON or a parse exception gives ParseFailure; a non-2xx response
                // goes to ErrorResponses.parse; anything thrown by the call, or by that parse,
                // gives RequestFailure.
                val resultFromFold: NetworkResult = try {
                    // execute() blocks the current thread, and use closes the response on every
                    // path.
                    client.newCall(httpRequest).execute().use { response ->
                        val code = response.code
                        if (response.isSuccessful()) {
                            try {
                                val responseBody = response.body
                                    ?: error("Response body is null with httpStatus=$code")
                                val tokenData = adapter.fromJson(responseBody.readText())
                                    ?: error("JSON deserialization returned null for TokenDetailsResponse with httpStatus=$code")
                                NetworkSuccess(tokenData, response.headers)
                            } catch (ex: Exception) {
                                ParseFailure(ex)
                            }
                        } else {
                            ErrorResponses.parse(response, errorAdapter)
                        }
                    }
                } catch (err: Throwable) {
                    RequestFailure(err)
                }
                result = resultFromFold
                if (result === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                ResultKt.a(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        val networkResult = result as NetworkResult
        val dispatcher = UiDispatcherHolder.dispatcher
        val entityPayload = repository
        val listener = perfLabel
        val pl = retryEnabled
        // Delivery is launched in the captured scope for every outcome; this block returns without
        // waiting for it.
        Launching.launch(
            scope,
            dispatcher,
            null,
            TokenResultDelivery(
                networkResult,
                listener,
                request,
                pl,
                entityPayload,
                null,
            ),
            2,
        )
        return Unit
    }
}
