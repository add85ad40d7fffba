package app.repository

import android.app.Application
import api.WalletTransferApi
import app.secureprefs.AppPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.Gson
import com.jalronex.domain.entities.data.payments.Fee
import com.jalronex.domain.entities.data.payments.PaymentOption
import com.jalronex.domain.enums.Environment
import java.math.BigDecimal
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.ServiceType

/** The card-payment source: fee and methods asked for the stored profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRepositoryTest {

    /**
     * Signs in as this email; the backend is closed after each test.
     */
    private val backend = SignedInBackend("cid@example.org")

    @After
    fun stop() = backend.close()

    @Test
    fun `the card fee for an amount is quoted for the stored profile and mapped to its amount and percent`() = runBlocking {
        // Registering the in-memory AndroidKeyStore must come before AppPreferences, which
        // encrypts through KeyStorage.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val prefs = AppPreferences(RuntimeEnvironment.getApplication(), "Preferences", KeyStorage())
        prefs.storeValue("profile_uuid", backend.account.profileUuid)
        val api = ServiceFactory(backend.client, Environment.PROD.baseUrl).createService(Gson(), ServiceType.OPERATION)
            .create(WalletTransferApi::class.java)
        // This repository takes the API and preferences directly, unlike the app.rates2 class of
        // the same name.
        val payments = PaymentRepository(api, prefs)

        // A 2.9 fee on 100 is also 2.9 percent, so both fields of Fee hold the same number.
        assertEquals(Fee(2.9, 2.9), payments.calculateFee(BigDecimal("100"), "EUR"))
        // Only the "other" list is compared: card first, then bank transfer.
        assertEquals(listOf(PaymentOption.BankCard("Card", null), PaymentOption.BankTransfer("Bank transfer", null)), payments.getPaymentMethods().other)
    }
}
