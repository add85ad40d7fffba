/*
 * Holds customer and wallet ids and, when invoked, returns the repository API's getWallet response
 * as an untyped value.
 */
package app.auth.state

import app.rememberme.ConsumerRepository

class WalletFetchCoroutine(
    private val repository: ConsumerRepository,
    private val customerId: String,
    private val walletId: String,
) {
    suspend operator fun invoke(): Any? = repository.api
        .getWallet(
            customerId,
            walletId
        )
}
