/*
 * Exposes a token expiration handler and a suspend call that returns a nullable access token.
 */
package com.jalronex.domain.mediators

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler

interface SumsubMediator {
    val tokenExpirationHandler: TokenExpirationHandler

    suspend fun getAccessToken(): String?
}
