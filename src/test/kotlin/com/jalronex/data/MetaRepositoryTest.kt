/*
 * Checks MetaRepository's country lookups and server status against a PointedBackend. The
 * repository is wired the way the app wires it: a Gson with the DateTime adapter, a
 * ReferenceDataApi built by ServiceFactory for the META service, and the three mappers. Both
 * dispatchers are Unconfined, so the repository's suspending work runs on the runBlocking thread.
 * The status test changes the server's state and then closes the server, so its steps must stay in
 * that order.
 */
package com.jalronex.data

import android.app.Application
import api.ReferenceDataApi
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.repository.MetaRepository
import app.ui2.ServiceFactory
import backend.PointedBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.PhoneMapper
import com.jalronex.data.mappers.ServerStatusMapper
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.enums.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceType
import java.time.Duration

/** The reference data repository against the backend stand-in: countries and the server's status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetaRepositoryTest {

    private val backend = PointedBackend()
    private val server = backend.server

    /**
     * Closes the backend after each test; JUnit makes a new instance, and so a new PointedBackend,
     * for every test, so state changed in one test does not reach another.
     */
    @After
    fun stop() = backend.close()

    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()
    private val repository = MetaRepository(
        object : AppDispatchers { override val main = Dispatchers.Unconfined; override val io = Dispatchers.Unconfined },
        ServiceFactory(OkHttpClient(), Environment.PROD.baseUrl).createService(gson, ServiceType.META).create(ReferenceDataApi::class.java),
        CountryMapper(), PhoneMapper(), ServerStatusMapper()
    )

    @Test
    fun `a country by either code`() = runBlocking {
        val byAlpha2 = repository.getCountry("DE")
        assertEquals("DEU", byAlpha2.alpha3Code)
        // Looking up the same country by its alpha-3 code must give an equal object, so both
        // lookups map to the same data.
        assertEquals(byAlpha2, repository.getCountryDetails("DEU"))
    }

    @Test
    fun `server status is available, in maintenance, or unavailable when the call fails`() = runBlocking {
        assertEquals(ServerStatusData.Available, repository.getServerStatus())
        // The maintenance end is set from the server's own clock, one hour ahead, so the window is
        // still open when the next call runs.
        server.state.maintenanceUntil = server.state.now().plus(Duration.ofHours(1))
        assertTrue(repository.getServerStatus() is ServerStatusData.Maintenance)
        // Closing the server makes the status call fail, which the repository is expected to
        // report as Unavailable instead of throwing.
        server.close()
        assertEquals(ServerStatusData.Unavailable, repository.getServerStatus())
    }
}
