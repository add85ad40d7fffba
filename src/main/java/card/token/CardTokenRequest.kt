/*
 * Bundles a card token request with its three outcome callbacks and an optional remember-me JWT.
 */
package card.token

import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest

data class CardTokenRequest(
    val tokenRequest: TokenRequest,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val onRejectedByMerchant: () -> Unit,
    val rememberMeJWTToken: String?
)
