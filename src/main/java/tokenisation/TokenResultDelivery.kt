package tokenisation

import api.ApiClient
import card.token.CardTokenRequest
import card.tokenize.flow.CardTokenizeCoroutine
import card.tokenize.flow.CardTokenizer
import result.TokenOutcome

/** Hands the outcome of a token call from [apiClient] to the tokenizer that asked for it. */
class TokenResultDelivery(
    private val outcome: TokenOutcome,
    private val tokenizer: CardTokenizer?,
    private val request: CardTokenRequest,
    private val isSaveEnabled: Boolean,
    private val apiClient: ApiClient,
) {
    suspend fun deliver() {
        val owner = tokenizer ?: return
        CardTokenizeCoroutine(outcome, owner, request, isSaveEnabled, apiClient).tokenize()
    }
}
