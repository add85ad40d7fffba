package com.jalronex.data

import android.app.Application
import api.WalletTransferApi
import app.di5.InstanceFactory
import app.rates2.StoriesRepository
import app.repository.LocaleAwareApi
import app.ui2.ServiceFactory
import app.util3.AppLocaleProvider
import backend.AuthSession
import backend.BackendServer
import com.google.gson.Gson
import com.jalronex.data.mediators.StoriesMediatorImpl_Factory
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.stories.SeriesId
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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

    private val server = BackendServer().start()
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)

    @After
    fun stop() {
        server.close()
        previousUrl?.let { System.setProperty(Environment.BACKEND_URL_PROPERTY, it) }
    }

    @Test
    fun `a series is fetched once, then served from memory`() = runBlocking {
        val state = server.state
        val session = AuthSession(state.uuid(), "ann@example.org", "device-1", "en", state.now().plus(Duration.ofHours(1)), state.uuid(), true, null)
        val token = state.issueTokens(state.createAccount(session, "secret123")).getValue("X-Token")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Token", token).build())
        }.build()
        val api = ServiceFactory(client, Environment.PROD.baseUrl).createService(Gson(), ServiceType.OPERATION)
            .create(WalletTransferApi::class.java)
        val locale = AppLocaleProvider(RuntimeEnvironment.getApplication())
        val mediator = StoriesMediatorImpl_Factory.create(InstanceFactory.of<StoriesRepositoryApi>(StoriesRepository(LocaleAwareApi(api, locale), locale))).get()

        val stories = mediator.getStories(SeriesId.ZeroFees)!!
        assertEquals(listOf(5_000L, 5_000L, 5_000L), stories.map { it.duration })
        assertTrue(stories.all { it.url.contains("STORY_zero-fees") })

        // With the backend gone, the preview still comes from the series already loaded.
        server.close()
        assertEquals(stories.first().url, mediator.getPreviewUrl(SeriesId.ZeroFees))
    }
}
