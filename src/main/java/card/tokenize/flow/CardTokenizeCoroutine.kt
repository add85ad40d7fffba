/*
 * Turns one tokenization outcome into the matching caller-side effect. A Success is unpacked and
 * passed to the owner's success handling, together with the request's callbacks and the save flag.
 * Any other outcome either launches a TokenDetailsFetcher on the owner's scope, when sessionData
 * equals owner.otherApiClient, or becomes a CheckoutError. On that error path the request's
 * onFailure runs first, then the error is logged with a text summary, then the owner completes
 * with an error result.
 */
package card.tokenize.flow

import api.ApiClient
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.error.CheckoutErrorHelpers
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import app.flow2.TokenDetailsFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout.error.LogDetailsImpl
import card.token.CardTokenRequest
import result.ApiResult
import result.InternalError
import result.NetworkError
import result.ServerError
import result.Success
import result.TokenOutcome

internal class CardTokenizeCoroutine(
  val outcome: TokenOutcome,
  private val owner: CardTokenizer,
  private val callbacks: CardTokenRequest,
  private val isSaveEnabled: Boolean,
  private val sessionData: ApiClient,
) {
  suspend fun tokenize() {
    when (outcome) {
      is Success -> {
        // The cast assumes a Success body is a TokenDetailsResponse; any other body type throws
        // ClassCastException here.
        val tokenDetails = outcome.body as TokenDetailsResponse
        val response = outcome.headers

        owner.handleSuccess(
          tokenDetails = tokenDetails,
          headers = response,
          onSuccess = callbacks.onSuccess,
          onRejectedByMerchant = callbacks.onRejectedByMerchant,
          isSaveEnabled = isSaveEnabled
        )
      }

      is ApiResult -> {
        // Each branch label is matched with equals against sessionData, so the fetcher path is
        // taken only when the client passed in equals owner.otherApiClient.
        when (sessionData) {
          owner.otherApiClient -> {
            // The fetcher gets owner.apiClient, not the sessionData that matched.
            val apiClient = owner.apiClient
            // The fetcher itself is the body of the launched coroutine
            @Suppress("UNCHECKED_CAST")
            owner.scope.launch(
              block = TokenDetailsFetcher(apiClient, callbacks, null, owner, isSaveEnabled, null) as suspend CoroutineScope.() -> Unit
            )
          }
          else -> {
            val onFailure = callbacks.onFailure
            val logDetails = owner.logDetails
            // Because this when is an expression with no else branch, these three subtypes cover
            // every ApiResult the compiler accepts.
            val error = when (outcome) {
              is ServerError -> {
                // The cast throws if logDetails is another implementation; the InternalError
                // branch avoids the cast by using CheckoutErrorHelpers.internalDetails.
                val details = logDetails as LogDetailsImpl
                // The body is read null-safely, so a missing body gives null error codes and type
                // while the HTTP status code is still kept.
                CheckoutError.Request(
                  message = "Card tokenization request is unsuccessful",
                  errorCode = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                  details = CheckoutErrorDetails.Request(
                    details.paymentSessionId,
                    details.type,
                    details.mobileSessionId,
                    null,
                    outcome.body?.errorCodes,
                    outcome.body?.errorType,
                    outcome.code
                  )
                )
              }

              is NetworkError -> {
                val details = logDetails as LogDetailsImpl
                CheckoutError.Request(
                  message = "Error while making a network request to tokenise card",
                  errorCode = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                  details = CheckoutErrorDetails.Request(
                    details.paymentSessionId,
                    details.type,
                    details.mobileSessionId,
                    null,
                    null,
                    null,
                    null
                  )
                )
              }

              is InternalError -> CheckoutError.Internal(
                message = "Internal error occurred during token parsing",
                errorCode = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                details = CheckoutErrorHelpers.internalDetails(logDetails)
              )
            }

            // This is log text only. A missing server body prints as the string null, for example
            // httpStatus=500 errorType=null errorCodes=null.
            val err = when (outcome) {
              is InternalError -> outcome.exception.stackTraceToString()
              is NetworkError -> outcome.throwable.stackTraceToString()
              is ServerError -> {
                val code = outcome.code
                val type = outcome.body?.errorType.toString()
                val codes = outcome.body?.errorCodes.toString()
                "serverError: httpStatus=$code errorType=$type errorCodes=$codes"
              }
            }
            // The caller's failure callback fires before the error is logged and before the owner
            // is completed.
            onFailure()
            owner.logger.logCheckoutError(error, err)
            owner.onComplete(ComponentResult.Error(error), false)
          }
        }
      }
    }
  }
}
