/*
 * Holds a consumer id and OTP and, when invoked, fetches that consumer's wallet through the
 * service's consumer repository.
 */
package app.auth.state

import app.rememberme.domain.RememberMeService

class ConsumerWalletCoroutine(
    private val service: RememberMeService,
    private val consumerId: String,
    private val otp: String,
) {
    suspend operator fun invoke(): Result<Any?> =
        service.consumerRepository.getWallet(
            consumerId,
            otp
        )
}
