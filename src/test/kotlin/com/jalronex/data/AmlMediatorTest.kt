/*
 * Builds the AML mediator by hand through its generated factory. The chain under it is a
 * RestrictedOperationApi that ServiceFactory creates over the signed-in backend's client, wrapped
 * first in RestrictedOperationRepositoryImpl and then in AmlRepositoryImpl. The test asks the same
 * mediator about the same operation twice, changing only the backend's set of restricted
 * currencies between the calls. So the second answer has to reflect the backend's current state,
 * not an earlier result.
 */
package com.jalronex.data

import android.app.Application
import api.RestrictedOperationApi
import app.di5.InstanceFactory
import app.rates2.AmlRepositoryImpl
import app.repository.RestrictedOperationRepositoryImpl
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.Gson
import com.jalronex.data.mediators.AmlMediatorImpl_Factory
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.transaction.RestrictedOperationType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceType

/** The AML check of an operation, through the mediator the DI graph builds, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmlMediatorTest {

    /**
     * Each test instance gets its own signed-in backend, and stop() closes it after the test.
     */
    private val backend = SignedInBackend("ann@example.org")

    @After
    fun stop() = backend.close()

    @Test
    fun `an operation is restricted once the backend restricts its currency`() = runBlocking {
        val client = backend.client
        // The service is built on backend.client rather than on a fresh OkHttpClient, so its calls
        // go through the signed-in backend's client.
        val api = ServiceFactory(client, Environment.PROD.baseUrl).createService(Gson(), ServiceType.AML)
            .create(RestrictedOperationApi::class.java)
        val mediator = AmlMediatorImpl_Factory.create(InstanceFactory.of(AmlRepositoryImpl(RestrictedOperationRepositoryImpl(api)))).get()
        // The currency the mediator is asked about; its code "ETH" is what the backend's
        // restricted set is matched against below.
        val eth = Currency.Crypto(CurrencyCode("ETH"), "Ethereum", 8, "ETHEREUM", true, "", true, "", "", false, Currency.Crypto.Type.REGULAR, 0, null)

        assertFalse(mediator.isOperationRestricted(RestrictedOperationType.BUY, eth))
        // Only the backend state changes here: the mediator and repositories stay the same
        // instances between the two calls.
        backend.state.restrictedCurrencies += "ETH"
        assertTrue(mediator.isOperationRestricted(RestrictedOperationType.BUY, eth))
    }
}
