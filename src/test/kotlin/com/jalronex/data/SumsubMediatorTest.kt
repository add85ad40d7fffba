package com.jalronex.data

import app.di5.InstanceFactory
import com.jalronex.data.mediators.SumsubMediatorImpl_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import repositories.SumsubRepository

class SumsubMediatorTest {

    /** Swaps the stored access token for a verification token; counts the exchanges. */
    private class TokenExchange : SumsubRepository {
        var stored = "access-1"
        var exchanges = 0
        override suspend fun readToken() = stored
        override suspend fun getSumsubToken(accessToken: String): String {
            exchanges++
            return "sumsub-for-$accessToken"
        }
    }

    @Test
    fun expiredVerificationTokenIsReplacedFromTheCurrentAccessToken() {
        val repository = TokenExchange()
        val mediator = SumsubMediatorImpl_Factory.create(InstanceFactory.of<SumsubRepository>(repository)).get()

        assertEquals("sumsub-for-access-1", runBlocking { mediator.getAccessToken() })
        // The SDK's synchronous callback reads the access token again, so a refreshed one is used.
        repository.stored = "access-2"
        assertEquals("sumsub-for-access-2", mediator.tokenExpirationHandler.onTokenExpired())
        assertEquals(2, repository.exchanges)
    }
}
