package app.rates2

import android.app.Application
import api.WalletTransferApi
import apiv2.OperationV2Api
import app.provider.UuidProvider
import app.repository.OperationRepository
import app.secureprefs.AppPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.state4.FieldPair
import app.ui2.ServiceFactory
import backend.SignedInBackend
import app.datetime.DateTime
import com.google.gson.GsonBuilder
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.data.mappers.CounterpartyDataMapper
import com.jalronex.data.mappers.FiatTransactionMapper
import com.jalronex.data.mappers.FiatWalletMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.data.mappers.StakingMapper
import com.jalronex.data.mappers.TransferMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.wallet.WalletData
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

/** A crypto transfer in two steps (its fee, then the OTP that confirms it), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferRepositoryTest {

    /**
     * Signs in as the sender; the backend is closed after each test.
     */
    private val backend = SignedInBackend("sender@example.org")

    /**
     * Registers DateTimeConverter so that DateTime fields in operation responses can be parsed.
     */
    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()

    @After
    fun stop() = backend.close()

    @Test
    fun `the OTP is requested for the charge that the transfer's fee was quoted under`() = runBlocking {
        // Removing the name first lets the in-memory key store stand in for AndroidKeyStore when
        // preferences are encrypted.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val prefs = AppPreferences(RuntimeEnvironment.getApplication(), "Preferences", KeyStorage())
        prefs.storeValue("profile_uuid", backend.account.profileUuid)
        // The deposit of 1 gives the wallet a balance larger than the 0.01 being sent.
        val wallet = backend.state.openCryptoWallet(backend.account, "BTC", "BITCOIN")
        backend.state.deposit(wallet.uuid, BigDecimal("1"))
        val retrofit = ServiceFactory(backend.client, Environment.PROD.baseUrl).createService(gson, ServiceType.OPERATION)
        // Both APIs come from the same Retrofit instance, so they share one client and base URL.
        val operations = OperationRepository(retrofit.create(WalletTransferApi::class.java), retrofit.create(OperationV2Api::class.java),
            TransferMapper(), StakingMapper(), FiatWalletMapper(), FiatTransactionMapper(), ProfileMapper(), CounterpartyDataMapper())
        // Every generated id is "transfer-1", which is why the fee uuid and the charge uuid can
        // both be compared with it.
        val ids = object : UuidProvider {
            override fun generateUuid() = "transfer-1"
            override fun getDeviceInfo() = "device-1"
        }
        val transfers = TransferRepository(FieldPair(), ids, operations, prefs)
        val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false,
            Currency.Crypto.Type.REGULAR, 0, null)

        // The destination is "bc1q" followed by 38 sevens, 42 characters in all. The amount sent
        // is 0.01.
        val fee = transfers.createTransfer(TransferData(WalletData(wallet.uuid, 1.0, wallet.address, btc), "bc1q" + "7".repeat(38), 0.01))
        val otp = transfers.requestTransferOtp()

        assertEquals("transfer-1", fee.uuid)
        assertEquals("transfer-1", otp.chargeUuid)
        // The backend keyed the charge by the generated id and tied it to the signed-in profile.
        assertEquals(backend.account.profileUuid, backend.state.transferCharges.getValue("transfer-1").account.profileUuid)
    }
}
