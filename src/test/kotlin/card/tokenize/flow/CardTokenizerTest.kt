/*
 * Runs CardTokenizer against the local BackendServer that PointedBackend starts, using real
 * ApiClient instances over one OkHttpClient that adds a fixed Authorization header. The tokenizer
 * reports in three ways: a completion callback that fills a CompletableDeferred, success, failure
 * and rejected lambdas that append to events, and a logger that records error lines. The tests
 * block on the deferred with a timeout. The cases cover a client pointed at an unserved path, a
 * refused card, an unreachable host and a rejection by the merchant callback.
 */
package card.tokenize.flow

import api.ApiClient
import app.checkout.error.LogDetailsImpl
import app.checkout.error.Logger
import app.support2.PaymentComponentUtils
import app.support2.ResourceUtils.buildTokenRequest
import backend.PointedBackend
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.insight.data.dto.ErrorDetails
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.insight.LogLevel
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.contact.Address
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.interfaces.model.contact.Country
import flow.builder.CardFormState
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import logging.IntegrationLogger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket

/** Card tokenisation through CardTokenizer against the backend stand-in, and its error mapping. */
@OptIn(ExperimentalCoroutinesApi::class)
class CardTokenizerTest {

    private val backend = PointedBackend()
    private val server = backend.server
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "pk_sbox_test").build())
    }.build()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Declared after backend, because properties initialise in order and PointedBackend sets the
     * backend URL property in its own initialiser.
     */
    private val tokensUrl = PaymentComponentUtils.baseUrlFor(Environment.SANDBOX) + "tokens"

    private val logged = mutableListOf<String>()
    /**
     * Records the level, the message and the details' name for each log call and ignores
     * logWithInfo; the refused-card test compares this list exactly.
     */
    private val logger = object : Logger, IntegrationLogger {
        override fun log(level: LogLevel, message: String, details: ErrorDetails?) {
            logged += "$level $message ${details?.name}"
        }

        override fun logWithInfo(message: String, name: String, info: String, details: ErrorDetails?) {}
    }
    /**
     * Completed by the tokenizer's result callback with the outcome and the save flag; once
     * completed, any further complete call returns false and changes nothing.
     */
    private val result = CompletableDeferred<Pair<ComponentResult, Boolean>>()
    private val events = mutableListOf<String>()

    /**
     * JUnit creates a new instance for each test, so Main is replaced with an unconfined test
     * dispatcher for every test and restored in stop.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        // Closing the backend also restores or clears the backend URL property, so later tests do
        // not reach this server.
        backend.close()
    }

    /**
     * The api URL becomes the first ApiClient and other becomes the second. The work runs on a
     * scope over Dispatchers.IO, so the tests await the result with a timeout instead of reading
     * it as soon as tokenize returns.
     */
    private fun tokenizer(other: String, api: String, onTokenized: ((TokenDetails) -> CallbackResult)? = null) = CardTokenizer(
        ApiClient(api, client, moshi),
        ApiClient(other, client, moshi),
        { outcome, save -> result.complete(outcome to save) },
        logger,
        LogDetailsImpl("mobile_1", "ps_1", ComponentName.Flow),
        onTokenized,
        CoroutineScope(Dispatchers.IO),
    )

    /**
     * Expiry 12/2035, holder name and security code stay fixed; only the number changes between
     * tests.
     */
    private fun card(number: String) = TokenRequest("card", number, 12, 2035, "Ada Payer", "123", null, null, null)

    private fun tokenize(tokenizer: CardTokenizer, number: String) = runBlocking {
        tokenizer.tokenize(card(number), { events += "success" }, { events += "failure" }, { events += "rejected" }, true)
    }

    /**
     * Fails with a timeout after 10 seconds if the callback never completes the deferred.
     */
    private fun awaitResult() = runBlocking { withTimeout(10_000) { result.await() } }

    @Test
    fun theCardFormsDetailsGoThroughAFallbackClientAndTheTokenIsHandedOn() {
        val form = CardFormState().apply {
            cardNumber.value = "4242424242424242"
            expiryDate.value = "935"
            // The expiry text "935" is expected to yield month 9 and year 2035, as the assertions
            // below check.
            cvv.value = "123"
            holderName.value = "Ada Payer"
            billingContact.value = ContactData(Address(Country.UNITED_KINGDOM, "1 Main St", null, null, "London", "N1 9GU"), null, null, null)
        }
        // The second client points at a path the server does not serve, yet the outcome below is
        // still a success with a token.
        val tokenizer = tokenizer(other = server.url + "no-such-path", api = tokensUrl)
        runBlocking {
            tokenizer.tokenize(form.buildTokenRequest(null), { events += "success" }, { events += "failure" }, { events += "rejected" }, true)
        }

        val (outcome, save) = awaitResult()
        val details = (outcome as ComponentResult.Success).value as TokenDetails
        assertTrue(details.token.startsWith("tok_"))
        // The last four digits, the six-digit BIN, the scheme and the holder name all match the
        // number and name entered in the form.
        assertEquals(listOf("4242", "424242", "Visa", "Ada Payer"), listOf(details.last4, details.bin, details.scheme, details.name))
        // The form's UNITED_KINGDOM billing country comes back as the code "GB".
        assertEquals(listOf(9, 2035, "GB"), listOf(details.expiryMonth, details.expiryYear, details.billingAddress?.country))
        // The save flag comes back true, matching the true passed as tokenize's last argument.
        assertTrue(save)
        assertEquals(listOf("success"), events)
    }

    @Test
    fun aRefusedCardAndAFailedNetworkBecomeRequestErrors() {
        // Both clients point at the tokens URL, and a number with a changed last digit makes the
        // server refuse it with status 422.
        tokenize(tokenizer(other = tokensUrl, api = tokensUrl), "4242424242424241")
        val refused = (awaitResult().first as ComponentResult.Error).error as CheckoutError.Request
        assertEquals("Card tokenization request is unsuccessful", refused.message)
        assertEquals(CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED, refused.code)
        assertEquals(listOf("card_number_invalid"), refused.details.requestErrorCodes)
        // The session id "ps_1" comes from the LogDetailsImpl passed to the tokenizer, not from
        // the server response.
        assertEquals(listOf("request_invalid", "422", "ps_1"), listOf(refused.details.errorType, "${refused.details.status}", refused.details.paymentSessionId))
        assertEquals(listOf("failure"), events)
        // The logger records level, message and details name, so this line reads as the level, the
        // error's type name and its code.
        assertEquals(listOf("ERROR CheckoutError.Request PAYMENT_METHOD_ATTEMPT_FAILED"), logged)

        // Binds a free port and releases it at once, which gives a local URL where nothing is
        // listening, so connections are refused.
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/tokens" }
        val unreachable = CompletableDeferred<ComponentResult>()
        // A separate deferred is needed because result was already completed by the first
        // tokenizer in this test.
        val offline = CardTokenizer(ApiClient(closed, client, moshi), ApiClient(closed, client, moshi), { outcome, _ -> unreachable.complete(outcome) },
            logger, LogDetailsImpl("mobile_1", "ps_1", ComponentName.Flow), null, CoroutineScope(Dispatchers.IO))
        tokenize(offline, "4242424242424242")
        val network = runBlocking { withTimeout(10_000) { unreachable.await() } } as ComponentResult.Error
        assertEquals("Error while making a network request to tokenise card", network.error.message)
        // No response was ever received, so no HTTP status is available and details.status stays
        // null.
        assertEquals(null, (network.error as CheckoutError.Request).details.status)
    }

    @Test
    fun aCardTheMerchantRefusesEndsThere() {
        // The onTokenized callback rejects the token, so only the rejected lambda runs and the
        // result callback is never called.
        tokenize(tokenizer(other = tokensUrl, api = tokensUrl) { CallbackResult.Rejected("Card not accepted") }, "5555555555554444")

        assertEquals(listOf("rejected"), events)
        // The deferred is still incomplete after tokenize returns, which shows that no outcome was
        // reported.
        assertTrue(!result.isCompleted)
    }
}
