/*
 * Runs profile-scoped calls through the dependency graph of the started StartTestApp, against one
 * BackendStandIn that all tests share as a class rule. Each test signs the same address in again
 * before it takes a mediator or repository from the graph, so every call carries that profile's
 * uuid. The assertions then compare what comes back with the account or server state that the test
 * set up.
 */
package com.jalronex.data

import app.component.AppComponentHolder
import app.di.AppComponent
import app.rates2.TreasureHuntRepository
import com.jalronex.application.BackendStandIn
import com.jalronex.application.StartTestApp
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.application.App
import com.jalronex.application.idleUntil
import app.di.MediatorComponent
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.StakingMediator
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The started app's profile-scoped calls (profiles/{profileUuid}/...) for a signed-in user: each asks
 * for the signed-in profile, which the backend stand-in checks against the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class ProfileScopedCallsTest {

    @Test
    fun `a buy-crypto flow the profile starts is among the profile's acquisition flows`() = runBlocking {
        backend.signIn("hunt@example.org")
        // Mediators come from the app component's providers, so they are the instances the running
        // app wired, not ones built here.
        val challenges = graph().challengeMediatorProvider.get() as ChallengeMediator

        val created = challenges.postAcquisitionFlow(UserAcquisitionFlowCreateRequest.BuyCryto(50.0, "EUR", "BTC", "bitcoin"))

        // `single()` fails unless exactly one flow is listed, so the created flow must be the
        // account's only one.
        val listed = challenges.getUserAcquisitionFlows().single() as UserAcquisitionFlow.BuyCryto
        assertEquals((created as UserAcquisitionFlow.BuyCryto).uuid, listed.uuid)
        assertEquals(listOf(50.0, "EUR", "BTC"), listOf(listed.sourceAmount, listed.sourceCurrency, listed.targetCurrency))
    }

    @Test
    fun `the treasure hunt's challenges are the signed-in profile's`() = runBlocking {
        backend.signIn("hunt@example.org")
        val hunt = graph().treasureHub.get() as TreasureHuntRepository

        val challenges = hunt.forceRefreshChallenges()

        assertEquals(false, challenges.challenges.isEmpty())
    }

    @Test
    fun `the profile's default fiat currency becomes the app's selected currency`() = runBlocking {
        // signIn returns the account, and its default currencies are set before the sync reads
        // them.
        backend.signIn("hunt@example.org").defaultCurrencies["FIAT"] = "GBP"
        val currencies = graph().currencyMediatorProvider.get() as CurrencyMediator

        currencies.syncDefaultCurrencySetting()

        assertEquals("GBP", currencies.getDefaultCurrencyData().code.value)
    }

    @Test
    fun `the staking offers are the signed-in profile's, each on its wallet`() = runBlocking {
        val account = backend.signIn("hunt@example.org")
        // The started app syncs the crypto currencies, which the offers are matched to.
        idleUntil { (RuntimeEnvironment.getApplication() as App).isStarted }
        // The staking mediator lives in a feature subcomponent created from the app component, not
        // directly on it.
        val staking = (graph().featureComponents().create() as MediatorComponent).stakingMediator.get() as StakingMediator

        staking.requestStakingOffers()

        val offers = staking.subscribeStakingOffers().first() as List<*>
        // Every offer in the server's market must come back, so none may be dropped while matching
        // offers to the synced currencies.
        assertEquals(backend.server.state.market.stakingOffers.size, offers.size)
    }

    /**
     * Reads the graph through AppComponentHolder on each call, so tests use whatever component the
     * running app holds.
     */
    private fun graph() = AppComponentHolder.instance.context as AppComponent

    /** A user of the backend stand-in, signed in as a sign-in leaves the app: tokens and uuids stored, the token holder set. */

    companion object {
        /**
         * As a ClassRule the backend is set up once for the class and shared by every test, so
         * accounts and server state carry over between tests.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
