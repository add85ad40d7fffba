/*
 * Registers a consumer through the request's repository, passing accountId, the request's
 * publicKey, tag and token.
 */
package app.auth.state

import wallet.ui.SubmitSavedCardUseCaseRequest

suspend fun loadCoroutine(
    request: SubmitSavedCardUseCaseRequest,
    accountId: String,
    tag: String?,
    token: String
): Result<Unit> {

    return request.consumerRepository.registerConsumer(
        accountId,
        request.publicKey,
        tag,
        token
    )
}
