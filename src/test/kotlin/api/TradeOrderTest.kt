/*
 * Drives buy, sell and crypto-to-crypto exchange through the app's Retrofit services against
 * SignedInBackend. Each test fetches a quote with quotes, places the order on it with order, and
 * then reads wallet balances straight from the backend's state. The fields are built in order: the
 * backend first, then a Gson that knows the app's date, error-code and provider-code types, then
 * the services on the backend's client. Tests set up the backend's state directly, such as a
 * balance or its clock, before calling the API. refusal and errorOf turn a failing call into its
 * HttpException or its error code.
 */
package api

import android.app.Application
import app.datetime.DateTime
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.data.network.converters.exchange.ExchangeProviderCodeConverter
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.mercuryo.MercuryoCallbackData
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.entities.network.exchange.ExchangeBodyResponse
import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.error.ErrorCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import service.ServiceType

/** Exchange, buy and sell: a quote through the app's ExchangeApi, then the order on it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradeOrderTest {

    /**
     * One signed-in account serves the whole test; stop closes the backend after each test.
     */
    private val backend = SignedInBackend("ann@example.org")
    private val state = backend.state
    private val account = backend.account
    private val client = backend.client
    /**
     * The adapters let quote replies and error bodies decode into DateTime, ErrorCode and
     * ExchangeProviderCode fields. errorOf parses with this same instance.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
        .registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter())
        .registerTypeAdapter(ExchangeProviderCode::class.java, ExchangeProviderCodeConverter())
        .create()
    /**
     * Both APIs below are built on the backend's client, so every call in these tests goes through
     * it.
     */
    private val services = ServiceFactory(client, Environment.PROD.baseUrl)
    private val exchangeApi = services.createService(gson, ServiceType.EXCHANGE).create(ExchangeApi::class.java)
    private val walletApi = services.createService(gson, ServiceType.OPERATION).create(WalletTransferApi::class.java)

    @After
    fun stop() = backend.close()

    /**
     * Sends the currency pair and the account's profile as the query map, the amount as given and
     * FLOATING as the amount type. ExchangeMapper then maps the reply into quote data with its
     * quoteList and limits.
     */
    private suspend fun quotes(from: String, to: String, amount: String, type: ExchangeOperationType) = ExchangeMapper().map(
        exchangeApi.getQuotes(mapOf("sourceCurrency" to from, "targetCurrency" to to, "profileUuid" to account.profileUuid),
            amount, ExchangeAmountType.FLOATING, type),
    )

    /**
     * Each order carries a fresh random UUID next to the quote's uuid and the profile. In these
     * tests, method is the card type for a buy and null otherwise.
     */
    private suspend fun order(quote: ExchangeQuoteData, method: ExchangePaymentData.Type? = null) =
        walletApi.createExchange(ExchangeBodyResponse(UUID.randomUUID().toString(), quote.uuid, account.profileUuid, method))

    private fun balance(code: String) = state.walletFor(account, code).balance.toDouble()

    /**
     * Runs the call to its end. It gives null when the call succeeds and the HttpException when
     * the server answers with an error status; any other exception still fails the test.
     */
    private fun refusal(call: suspend () -> Any): HttpException? = runBlocking {
        try {
            call()
            null
        } catch (e: HttpException) {
            e
        }
    }

    /**
     * Gives null when the call succeeds, and otherwise the code from the JSON error body. The !!
     * expect every refusal to carry a body.
     */
    private fun errorOf(call: suspend () -> Any): ErrorCode? =
        refusal(call)?.let { gson.fromJson(it.response()!!.errorBody()!!.string(), ErrorResponse::class.java).code }

    @Test
    fun `exchanges bitcoin for ether on a quote`() = runBlocking {
        state.walletFor(account, "BTC").balance = BigDecimal("0.01")
        // 0.004 of the 0.01 BTC is quoted, so 0.01 − 0.004 = 0.006 BTC should remain after the
        // order.
        val quote = quotes("BTC", "ETH", "0.004", ExchangeOperationType.EXCHANGE).quoteList.single()

        order(quote)

        assertEquals(0.006, balance("BTC"), 1e-9)
        // The quote gives the amount before the fee, which the order takes off as it credits.
        assertEquals(state.market.quotes.values.single().credit.toDouble(), balance("ETH"), 1e-9)
    }

    @Test
    fun `buys bitcoin with euros by card`() = runBlocking {
        val quote = quotes("EUR", "BTC", "100", ExchangeOperationType.BUY).quoteList.single()

        order(quote, ExchangePaymentData.Type.VISA)

        assertTrue(quote.amountTo > 0)
        assertEquals(quote.amountTo, balance("BTC"), 1e-9)
    }

    @Test
    fun `sells bitcoin for euros`() = runBlocking {
        state.walletFor(account, "BTC").balance = BigDecimal("0.01")
        val quote = quotes("BTC", "EUR", "0.01", ExchangeOperationType.SELL).quoteList.single()

        // A sale through the form is the provider's: it is carried out when the provider's page is paid.
        val page = java.net.URL(order(quote).url!!)
        // Takes the query string of the page's pay link, the text between ? and the closing quote,
        // and splits it into a map. substringBefore and substringAfter split at the first =, so a
        // value that itself holds = stays whole.
        val pay = Regex("id=\"pay\" href=\"[^?]+\\?([^\"]+)\"").find(page.readText())!!.groupValues[1]
            .split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        // The callback goes through the EXCHANGE service, as the quotes do. It carries the
        // address, transaction id and signature taken from the pay link.
        services.createService(gson, ServiceType.EXCHANGE).create(MercuryoCallbackApi::class.java)
            .postMercuryoCallback(MercuryoCallbackData(pay["address"]!!, pay["merchant_transaction_id"]!!, pay["signature"]!!))

        // The whole 0.01 BTC was sold, and the euros are looked up in the account's EUR fiat
        // wallet.
        assertEquals(0.0, balance("BTC"), 1e-9)
        assertEquals(quote.amountTo, state.fiatWalletsOf(account).single { it.currencyCode == "EUR" }.balance.toDouble(), 1e-6)
    }

    @Test
    fun `a quote keeps within the limits, takes the operation fee, and expires`() = runBlocking {
        val quotes = quotes("EUR", "BTC", "100", ExchangeOperationType.BUY)
        val quote = quotes.quoteList.single()
        val limits = quotes.limits!!
        assertTrue(quote.amountFrom in limits.minAmountFrom..limits.maxAmountFrom)
        val fee = exchangeApi.getExchangeOperationFee().feePercentage
        // For example, 100 EUR at a rate of 0.00002 with a 1 percent fee gives 100 × 0.00002 ×
        // 0.99 = 0.00198 BTC.
        assertEquals(quote.amountFrom * quote.rate * (1 - fee / 100), quote.amountTo, 1e-7)

        // 1 EUR and 60000 EUR are expected to fall outside the limits. The error code is checked,
        // not only the status.
        assertEquals(ErrorCode.AMOUNT_OUT_OF_LIMITS, errorOf { quotes("EUR", "BTC", "1", ExchangeOperationType.BUY) })
        assertEquals(ErrorCode.AMOUNT_OUT_OF_LIMITS, errorOf { quotes("EUR", "BTC", "60000", ExchangeOperationType.BUY) })

        val expiry = Instant.ofEpochMilli(quote.expiredAt)
        // Moves the backend's clock to one second past the quote's expiredAt, read as epoch
        // milliseconds, so the quote has expired when ordered.
        state.clock = { expiry.plusSeconds(1) }
        assertEquals(400, refusal { order(quote, ExchangePaymentData.Type.VISA) }?.code())
        // The delta is zero: a refused order must credit no BTC at all.
        assertEquals(0.0, balance("BTC"), 0.0)
    }
}
