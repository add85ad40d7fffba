package card.tokenize.flow

import api.ApiClient
import app.checkout.error.LogDetails
import app.checkout.error.Logger
import app.flow2.TokenDetailsFetcher
import card.token.CardTokenRequest
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.BillingAddress
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.Phone
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Tokenises the card the payer entered. The token is asked of [otherApiClient] first and, when
 * that call fails, of [apiClient] (see CardTokenizeCoroutine). A token goes to the merchant's
 * [onTokenized] check; an accepted one, or an error, ends in [onResult] with whether the card is
 * to be saved.
 */
class CardTokenizer(
    val apiClient: ApiClient,
    val otherApiClient: ApiClient,
    private val onResult: (ComponentResult, Boolean) -> Unit,
    val logger: Logger,
    val logDetails: LogDetails,
    private val onTokenized: ((TokenDetails) -> CallbackResult)?,
    val scope: CoroutineScope,
) {

    /** Sends [tokenRequest]; the callbacks tell the form how it ended. */
    @Suppress("UNCHECKED_CAST")
    suspend fun tokenize(
        tokenRequest: TokenRequest,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onRejectedByMerchant: () -> Unit,
        isSaveEnabled: Boolean,
    ) {
        val request = CardTokenRequest(tokenRequest, onSuccess, onFailure, onRejectedByMerchant, null)
        val fetcher = TokenDetailsFetcher(otherApiClient, request, null, this, isSaveEnabled, null)
        scope.launch(block = fetcher as suspend CoroutineScope.() -> Unit).join()
    }

    /** A token came back: the merchant may refuse the card, else the token is the result. */
    fun handleSuccess(
        tokenDetails: TokenDetailsResponse,
        headers: Headers?,
        onSuccess: () -> Unit,
        onRejectedByMerchant: () -> Unit,
        isSaveEnabled: Boolean,
    ) {
        val details = tokenDetails.toTokenDetails()
        when (onTokenized?.invoke(details) ?: CallbackResult.Accepted) {
            is CallbackResult.Accepted -> {
                onSuccess()
                onComplete(ComponentResult.Success(details), isSaveEnabled)
            }
            is CallbackResult.Rejected -> onRejectedByMerchant()
        }
    }

    fun onComplete(result: ComponentResult, isSaveEnabled: Boolean) = onResult(result, isSaveEnabled)

    private fun TokenDetailsResponse.toTokenDetails() = TokenDetails(
        expiryMonth, expiryYear, last4, bin, type, token, expiresOn, scheme, schemeLocal, cardType, cardCategory,
        issuer, issuerCountry, productId, productType,
        billingAddress?.let { BillingAddress(it.addressLine1, it.addressLine2, it.city, it.state, it.zip, it.country) },
        phone?.let { Phone(it.countryCode, it.number) },
        name,
    )
}
