package app.repository

import android.app.Application
import api.RateApi
import app.datetime.DateTime
import app.ui2.ServiceFactory
import backend.PointedBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.RateMapper
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceType

/** The rate chart of a pair, read through the app's rate repository from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateQueryRepositoryTest {

    /**
     * The backend is closed after each test.
     */
    private val backend = PointedBackend()
    private val server = backend.server

    @After
    fun stop() = backend.close()

    @Test
    fun `a week's chart spans the week in order`() = runBlocking {
        // DateTimeConverter lets DateTime fields in rate responses be parsed.
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()
        // ServiceType.RATE selects the rate service, from which RateApi is created.
        val rateApi = ServiceFactory(OkHttpClient(), Environment.PROD.baseUrl)
            .createService(gson, ServiceType.RATE).create(RateApi::class.java)
        val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false, Currency.Crypto.Type.REGULAR, 0, null)
        val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, CountryCode.DE)

        // The pair and the period are passed as strings, alongside the currency objects the mapper
        // attaches.
        val chart = RateQueryRepositoryImpl(RateMapper(), rateApi).getRatePeriods("BTC-EUR", "WEEK", btc, eur)

        val span = chart.last().timestamp - chart.first().timestamp
        // The range is 6 to 7 days inclusive, in milliseconds: 518,400,000 to 604,800,000.
        assertTrue(span in 6 * DAY..7 * DAY)
        // The comparison is strict, so two points with the same timestamp also fail.
        assertTrue(chart.zipWithNext().all { (a, b) -> a.timestamp < b.timestamp })
        // rate!! throws if any point has no rate.
        assertTrue(chart.all { it.rate!! > 0 && it.sourceCurrency == btc })
    }

    private companion object {
        /**
         * 86,400,000 ms.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
