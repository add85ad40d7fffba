/*
 * Calls the consumer repository's createMerchantToken with the stored bearer token as given and
 * merchantRef wrapped in a CreateMerchantTokenRequest. sessionId goes out as xactionrequestid and
 * customerId as xidempotencykey, and the suspended result is returned untyped.
 */
package app.auth.state

import app.rememberme.ConsumerRepository
import com.garvatro.components.rememberme.model.CreateMerchantTokenRequest

/**
 * Coroutine wrapper for createMerchantToken().
 */
class MerchantTokenCoroutine(
    val provider: ConsumerRepository,
    val bearerToken: String,
    val merchantRef: String,
    val sessionId: String,
    val customerId: String
) {
    suspend fun invoke(): Any? = provider.api.createMerchantToken(
        bearerToken = bearerToken,
        createMerchantTokenRequest = CreateMerchantTokenRequest(
            merchantRef
        ),
        xactionrequestid = sessionId,
        xidempotencykey = customerId
    )
}
