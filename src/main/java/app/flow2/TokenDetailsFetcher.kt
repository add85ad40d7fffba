/*
 * Runs a card tokenization request as a coroutine body. It serializes the token request to JSON,
 * POSTs it with optional headers to the API client's base URL, and turns the HTTP outcome into a
 * TokenOutcome. It then launches delivery of that outcome on the main dispatcher, in the
 * coroutine's own scope. create copies the constructor values into a fresh instance and stores the
 * scope; invoke calls create and then invokeSuspend, which must start at label 0. The request uses
 * OkHttp's blocking execute, so whichever dispatcher runs this body waits on the network.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import api.ApiClient
import card.token.CardTokenRequest
import card.tokenize.flow.CardTokenizer
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import responses.ErrorResponses
import result.InternalError
import result.NetworkError
import result.Success
import result.TokenOutcome
import tokenisation.TokenResultDelivery

internal class TokenDetailsFetcher(
    @JvmField val repository: ApiClient,
    @JvmField val tokenRequest: CardTokenRequest,
    @JvmField val holder: Headers?,
    @JvmField val perfLabel: CardTokenizer?,
    @JvmField val retryEnabled: Boolean,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Position in the state machine: 0 before the request, 1 when resumed with a ready result. Any
     * other value ends in an error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the CoroutineScope passed to invoke. Delivery is launched in this scope, so delivery
     * follows that scope's lifetime.
     */
    @JvmField
    var capturedScope: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val listener = perfLabel
        val retryEnabled1 = retryEnabled
        val create = TokenDetailsFetcher(repository, tokenRequest, holder, listener, retryEnabled1, completion)
        create.capturedScope = value
        return create
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as TokenDetailsFetcher).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        var result: Any? = `$result`
        val scope = capturedScope as CoroutineScope
        val coroutineSuspended = COROUTINE_SUSPENDED
        val request = tokenRequest
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                val token = request.tokenRequest
                capturedScope = scope
                label = 1
                val repo = repository
                val jsonType = "application/json; charset=utf-8".toMediaType()
                val baseUrl = repo.baseUrl
                val mapper = repo.jsonMapper
                val requestJson = mapper.adapter(TokenRequest::class.java).toJson(token)
                val requestBody = requestJson.toRequestBody(jsonType)
                val builder1 = Request.Builder()
                builder1.url(baseUrl)
                builder1.method("POST", requestBody)
                val headers = holder
                if (headers != null) {
                    builder1.headers(headers)
                }
                val httpRequest = builder1.build()
                val client = repo.client
                val adapter = mapper.adapter(TokenDetailsResponse::class.java)
                val errorAdapter = mapper.adapter(ErrorResponse::class.java)
                // A 2xx response whose body parses becomes Success, together with the response
                // headers. A null body, null JSON, or any Exception while reading or parsing
                // becomes InternalError. A non-2xx response is handled by ErrorResponses.parse.
                // Anything thrown by the call itself, or escaping that parse, becomes
                // NetworkError. use closes the response on every path.
                val resultFromFold: TokenOutcome = try {
                    client.newCall(httpRequest).execute().use { response ->
                        val code = response.code
                        if (response.isSuccessful) {
                            try {
                                val responseBody = response.body
                                    ?: error("Response body is null with httpStatus=$code")
                                val tokenData = adapter.fromJson(responseBody.string())
                                    ?: error("JSON deserialization returned null for TokenDetailsResponse with httpStatus=$code")
                                Success(tokenData, response.headers)
                            } catch (ex: Exception) {
                                InternalError(ex)
                            }
                        } else {
                            ErrorResponses.parse(response, errorAdapter)
                        }
                    }
                } catch (err: Throwable) {
                    NetworkError(err)
                }
                result = resultFromFold
                if (result === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                result = `$result`.getOrThrow()
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // The outcome is handed off, not returned: invokeSuspend returns Unit right after
        // launching, without waiting for delivery to finish.
        val networkResult = result as TokenOutcome
        val dispatcher = Dispatchers.Main
        val entityPayload = repository
        val listener = perfLabel
        val pl = retryEnabled
        val delivery = TokenResultDelivery(
            networkResult,
            listener,
            request,
            pl,
            entityPayload,
        )
        scope.launch(dispatcher) { delivery.deliver() }
        return Unit
    }
}
