/*
 * Builds ExchangeRepository from an ExchangeApi that ServiceFactory creates on PROD's base URL,
 * using a plain OkHttpClient and a Gson carrying the exchange converters. The first test reads
 * limits, the fee and a quote for a BTC/EUR pair from the backend. The second checks
 * ExchangeLimitData.swap on its own, with no network call. PointedBackend is created per test
 * instance and closed after each test.
 */
package com.jalronex.data

import android.app.Application
import api.ExchangeApi
import app.datetime.DateTime
import app.repository.ExchangeRepository
import app.ui2.ServiceFactory
import backend.PointedBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.data.network.converters.exchange.ExchangeProviderCodeConverter
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.swap
import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.enums.error.ErrorCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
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

/** The exchange repository's calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExchangeRepositoryTest {

    /**
     * Property initialisers run in declaration order, so the backend exists before the repository
     * further down is built.
     */
    private val backend = PointedBackend()
    private val server = backend.server

    @After
    fun stop() = backend.close()

    // The converters the app's Gson gets for the exchange service.
    private val gson = GsonBuilder()
        .registerTypeAdapter(ExchangeProviderCode::class.java, ExchangeProviderCodeConverter())
        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
        .registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter())
        .create()
    /**
     * Built from the gson property above it, which must therefore stay declared first, or it would
     * still be null here.
     */
    private val repository = ExchangeRepository(
        ServiceFactory(OkHttpClient(), Environment.PROD.baseUrl).createService(gson, ServiceType.EXCHANGE).create(ExchangeApi::class.java),
        ExchangeMapper()
    )
    private val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, null)
    /**
     * BTC with 8 decimal places, the source side of the pair passed to the limits call.
     */
    private val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false,
        Currency.Crypto.Type.REGULAR, 1, null)

    @Test
    fun `limits, fee and quotes of a pair`() = runBlocking {
        // For BTC against EUR, each side's minimum must lie below its maximum, so neither range is
        // empty or inverted.
        val limits = repository.getExchangeLimits(btc, eur)
        assertTrue(limits.minAmountFrom < limits.maxAmountFrom && limits.minAmountTo < limits.maxAmountTo)
        // The fee call takes no pair; the only check is that its percentage is positive.
        assertTrue(repository.getExchangeFee().feePercentage > 0.0)

        // The pair goes in the query map beside the amount, its type and the operation.
        val quotes = repository.getQuotes(hashMapOf("sourceCurrency" to "BTC", "targetCurrency" to "EUR"), 0.001,
            ExchangeAmountType.FLOATING, ExchangeOperationType.SELL)
        // single() fails unless exactly one quote comes back. That quote must echo the requested
        // amount 0.001 and the FLOATING amount type.
        val quote = quotes.quoteList.single()
        assertEquals(0.001, quote.amountFrom, 0.0)
        assertEquals(ExchangeAmountType.FLOATING, quote.exchangeAmountType)
    }

    @Test
    fun `limits turned round keep the pair's unsupported flag`() {
        // swap(true) exchanges the from and to limits, so (1, 2, 3, 4) becomes (3, 4, 1, 2), while
        // isTradingPairNotSupported stays true. The data-class equality compares all five fields.
        val limits = ExchangeLimitData(1.0, 2.0, 3.0, 4.0, isTradingPairNotSupported = true).swap(true)
        assertEquals(ExchangeLimitData(3.0, 4.0, 1.0, 2.0, isTradingPairNotSupported = true), limits)
    }
}
