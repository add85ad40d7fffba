/*
 * Supplies Sumsub SDK tokens by reading the stored access token and exchanging it through the
 * repository. The same steps serve the first request and the SDK's expiry callback.
 */
package com.jalronex.data.mediators

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.jalronex.domain.mediators.SumsubMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import repositories.SumsubRepository

class SumsubMediatorImpl(
    private val sumsubRepository: SumsubRepository
) : SumsubMediator {

    override suspend fun getAccessToken(): String {
        // The stored token must be read before the exchange, because the exchange call takes it as
        // input.
        val accessToken = sumsubRepository.readToken()
        return sumsubRepository.getSumsubToken(accessToken)
    }

    override val tokenExpirationHandler: TokenExpirationHandler
        get() = object : TokenExpirationHandler {
            override fun onTokenExpired(): String? {
                // The SDK callback is synchronous, so block until a fresh token arrives
                return runBlocking(Dispatchers.IO) {
                    val accessToken = sumsubRepository.readToken()
                    sumsubRepository.getSumsubToken(accessToken)
                }
            }
        }
}
