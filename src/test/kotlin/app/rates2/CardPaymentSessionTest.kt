package app.rates2

import android.app.Application
import api.WalletTransferApi
import app.provider.UuidProvider
import app.repository.PaymentRepository2
import app.secureprefs.AppPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.Gson
import com.jalronex.data.mappers.PaymentsMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.enums.Environment
import java.math.BigDecimal
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.ServiceType

/** The buy flow's card payment: a payment session opened for the signed-in profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardPaymentSessionTest {

    /**
     * Each test signs in as this email; the backend is closed after every test.
     */
    private val backend = SignedInBackend("buyer@example.org")

    @After
    fun stop() = backend.close()

    @Test
    fun `a card payment session is opened for the order reference and the wallet the crypto goes to`() = runBlocking {
        // The JVM has no AndroidKeyStore. Removing the name first means the in-memory provider is
        // the one found under it when KeyStorage encrypts preferences.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val prefs = AppPreferences(RuntimeEnvironment.getApplication(), "Preferences", KeyStorage())
        // The profile id is stored under "profile_uuid", so the code under test can find the
        // signed-in profile.
        prefs.storeValue("profile_uuid", backend.account.profileUuid)
        val wallet = backend.state.openCryptoWallet(backend.account, "BTC", "BITCOIN")
        val api = ServiceFactory(backend.client, Environment.PROD.baseUrl).createService(Gson(), ServiceType.OPERATION)
            .create(WalletTransferApi::class.java)
        // Fixed request and device ids make the calls repeatable.
        val device = object : UuidProvider {
            override fun generateUuid() = "request-1"
            override fun getDeviceInfo() = "device-1"
        }
        // This PaymentRepository wraps PaymentRepository2 and is a different class from
        // app.repository.PaymentRepository.
        val payments = PaymentRepository(PaymentRepository2(api, PaymentsMapper()), prefs, device)
        val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false,
            Currency.Crypto.Type.REGULAR, 0, null)

        // The cast throws ClassCastException, failing the test, if createPayment returns any other
        // result type.
        val session = payments.createPayment("order-7", BigDecimal("50"), "EUR", btc, wallet.uuid) as PaySessionData

        assertEquals("order-7", session.referenceId)
        // assertSame checks identity, not equality. getValue throws if the backend recorded no
        // card payment under this session id.
        assertSame(wallet, backend.state.cardPayments.getValue(session.id).wallet)
    }
}
