/*
 * Builds StoriesMediatorImpl through its generated factory over a StoriesRepository. Its
 * WalletTransferApi comes from the OPERATION service on a SignedInBackend's client and is wrapped
 * with the app locale. The test loads the ZeroFees series once and checks its three stories. It
 * then closes the server, so the preview can only come from what the mediator already holds.
 */
package com.jalronex.data

import android.app.Application
import api.WalletTransferApi
import app.di5.InstanceFactory
import app.rates2.StoriesRepository
import app.repository.LocaleAwareApi
import app.ui2.ServiceFactory
import app.util3.AppLocaleProvider
import backend.SignedInBackend
import com.google.gson.Gson
import com.jalronex.data.mediators.StoriesMediatorImpl_Factory
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.stories.SeriesId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.StoriesRepositoryApi
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.ServiceType

/** A series of stories, through the mediator the DI graph builds, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesMediatorTest {

    private val backend = SignedInBackend("ann@example.org")

    @After
    fun stop() = backend.close()

    @Test
    fun `a series is fetched once, then served from memory`() = runBlocking {
        val client = backend.client
        val api = ServiceFactory(client, Environment.PROD.baseUrl).createService(Gson(), ServiceType.OPERATION)
            .create(WalletTransferApi::class.java)
        val locale = AppLocaleProvider(RuntimeEnvironment.getApplication())
        val mediator = StoriesMediatorImpl_Factory.create(InstanceFactory.of<StoriesRepositoryApi>(StoriesRepository(LocaleAwareApi(api, locale), locale))).get()

        val stories = mediator.getStories(SeriesId.ZeroFees)!!
        // Three stories of 5000 each are expected, and every URL must sit under the zero-fees
        // stories path.
        assertEquals(listOf(5_000L, 5_000L, 5_000L), stories.map { it.duration })
        assertTrue(stories.all { it.url.contains("stories/zero-fees/") })

        // With the backend gone, the preview still comes from the series already loaded.
        backend.server.close()
        // With the server closed, a second fetch could not succeed, so a matching URL shows that
        // getPreviewUrl reused the loaded series.
        assertEquals(stories.first().url, mediator.getPreviewUrl(SeriesId.ZeroFees))
    }
}
