/*
 * Runs the app's WalletTransferApi and WalletApi Retrofit interfaces against SignedInBackend with
 * one signed-in account. Tests fund wallets and read balances directly through backend.state,
 * drive the API calls, then compare the state's balances. The Gson carries the app's DateTime,
 * ErrorCode and transaction converters, so error bodies and histories decode as in the app.
 * errorOf turns a failed call into its ErrorCode. Each test gets its own backend, which is closed
 * after it.
 */
package wallet

import android.app.Application
import api.WalletApi
import api.WalletTransferApi
import app.datetime.DateTime
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.data.network.converters.transaction.NwTransactionConverter
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.entities.network.transfer.NwTransferFeeBody
import com.jalronex.domain.entities.network.transfer.NwTransferOtpBody
import com.jalronex.domain.entities.network.transfer.NwTransferOtpCheckBody
import com.jalronex.domain.entities.network.wallet.NwCreateIbanRequest
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawRequest
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.error.ErrorCode
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import service.ServiceType

/** Wallets, balances, sending with its fee and code, deposit details and history, through the app's wallet APIs against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletTransferTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from a new backend and shares
     * no balances or codes with another.
     */
    private val backend = SignedInBackend("bea@example.org")
    private val state = backend.state
    private val account = backend.account
    private val client = backend.client
    /**
     * These adapters let ErrorResponse.code read as an ErrorCode and history entries read as
     * NwTransactionResponse subtypes such as Transfer, as the app reads them.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
        .registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter())
        .registerTypeAdapter(NwTransactionResponse::class.java, NwTransactionConverter())
        .create()
    private val retrofit = ServiceFactory(client, Environment.PROD.baseUrl).createService(gson, ServiceType.OPERATION)
    private val transfers = retrofit.create(WalletTransferApi::class.java)
    private val wallets = retrofit.create(WalletApi::class.java)
    /**
     * Later assertions read this wallet's balance after API calls, so it tracks what the backend
     * changes.
     */
    private val btc = state.walletFor(account, "BTC")
    /**
     * A 42-character address starting with bc1, used as the outside destination of every fee
     * quote.
     */
    private val outside = "bc1" + "q".repeat(39)

    @After
    fun stop() = backend.close()

    /**
     * Runs the call to completion and gives null if it succeeds. On an HttpException it parses the
     * error body as ErrorResponse with the same Gson and returns its code. Other exceptions
     * propagate, and a response without an error body throws at the !!.
     */
    private fun errorOf(call: suspend () -> Any): ErrorCode? = runBlocking {
        try {
            call()
            null
        } catch (e: HttpException) {
            gson.fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java).code
        }
    }

    /**
     * Quotes the fee for sending amount BTC to outside, with a new random UUID each time. The
     * returned uuid is what the code request and the code check refer to.
     */
    private suspend fun charge(amount: String) = transfers.getTransferFee(
        NwTransferFeeBody(UUID.randomUUID().toString(), account.profileUuid, outside, "BTC", "BITCOIN", BigDecimal(amount),
            forcedBlockchain = false, isInternal = false),
    )

    @Test
    fun `lists the wallets with their balances`() = runBlocking {
        // Funds the wallet in the state directly, not through the API.
        state.deposit(btc.uuid, BigDecimal("0.25"))

        val uuids = transfers.getProfileWallets(account.profileUuid).walletUuids

        assertTrue(btc.uuid in uuids)
        val info = wallets.getWalletInfo(btc.uuid, account.profileUuid)
        assertEquals("BTC", info.currencyCode)
        // The API gives the balance as a Double, hence the tolerance.
        assertEquals(0.25, info.balance, 1e-9)
        assertEquals(btc.address, info.address)
    }

    @Test
    fun `sends bitcoin with its fee once the emailed code is given, and lists it in the history`() = runBlocking {
        state.deposit(btc.uuid, BigDecimal("0.1"))
        val charge = charge("0.05")
        assertTrue(charge.fee > 0)
        // The code is requested for this quote's uuid, and the check below needs both the quote
        // uuid and this otpUuid.
        val otp = transfers.requestTransferOtp(NwTransferOtpBody(charge.uuid))

        // A wrong code fails with INCORRECT_OTP and moves no money: the balance stays 0.1.
        assertEquals(ErrorCode.INCORRECT_OTP, errorOf { transfers.submitTransferOtpCheck(NwTransferOtpCheckBody(charge.uuid, otp.otpUuid, "000000x")) })
        assertEquals(0.1, btc.balance.toDouble(), 1e-9)

        // The right code is the one the state last sent to the account's e-mail.
        transfers.submitTransferOtpCheck(NwTransferOtpCheckBody(charge.uuid, otp.otpUuid, state.lastCodeSentTo(account.email)!!))

        // Worked: with 0.1 deposited and 0.05 sent, a fee of 0.001 would leave 0.049, since the
        // fee comes out on top of the amount sent.
        assertEquals(0.1 - 0.05 - charge.fee, btc.balance.toDouble(), 1e-9)
        val history = transfers.getWalletTransactionsByProfile(btc.uuid, account.profileUuid, "2000-01-01T00:00:00Z", "2100-01-01T00:00:00Z", 20, 0)
        val sent = history.transactionList.first()
        assertTrue(sent is NwTransactionResponse.Transfer)
        // The amount sent, without its fee (which the transfer carries apart).
        assertEquals(0.05, sent.amount, 1e-9)
        assertEquals(charge.fee, sent.fee, 1e-9)
    }

    @Test
    fun `refuses a send over the balance or the daily limit`() {
        state.deposit(btc.uuid, BigDecimal("0.01"))
        // The balance equals the amount but not the amount plus a positive fee, so the quote
        // already fails on balance.
        assertEquals(ErrorCode.RED_BALANCE, errorOf { charge("0.01") })

        state.deposit(btc.uuid, BigDecimal("1"))
        // The balance is now 1.01, so 0.5 fits the balance and is refused only by the limit. Since
        // 0.1 is accepted, the limit the state sets lies between 0.1 and 0.5 BTC.
        assertEquals(ErrorCode.AMOUNT_OUT_OF_LIMITS, errorOf { charge("0.5") })
        assertNull(errorOf { charge("0.1") })
    }

    @Test
    fun `opens an IBAN for the euro wallet and shows its deposit details`() = runBlocking {
        val created = transfers.createFiatWalletIban(account.profileUuid, NwCreateIbanRequest("EUR"))

        val info = transfers.getFiatWalletInfo(created.uuid)

        assertEquals("EUR", info.currencyCode)
        assertTrue(info.data!!.iban.isNotBlank())
        // Creating the IBAN leaves the account exactly one fiat wallet, and the API reports that
        // wallet's IBAN.
        assertEquals(info.data!!.iban, state.fiatWalletsOf(account).single().iban)
    }

    @Test
    fun `withdraws euros to a bank account with its fee, not over the balance`() = runBlocking {
        val euro = state.openFiatWallet(account, "EUR")
        state.deposit(euro.uuid, BigDecimal("100"))
        // The fee is quoted for the 60.0 about to be withdrawn and is expected to be what the
        // withdrawal charges.
        val fee = transfers.getFiatWithdrawFee(euro.uuid, 60.0).feeAmount
        // A suspend lambda, so one definition can run directly or be passed to errorOf; each call
        // sends a new random UUID.
        fun withdraw(amount: Double) = suspend {
            transfers.createFiatWithdrawal(euro.uuid, NwFiatWithdrawRequest(UUID.randomUUID().toString(), "DE89370400440532013000", "EUR", amount, null))
        }

        withdraw(60.0)()

        // Worked: if the fee were 1.5, 38.5 would remain, so the second 60.0 must fail on balance.
        assertEquals(100 - 60 - fee, euro.balance.toDouble(), 1e-9)
        assertEquals(ErrorCode.RED_BALANCE, errorOf(withdraw(60.0)))
        assertEquals(ErrorCode.INCORRECT_AMOUNT, errorOf(withdraw(0.0)))
    }
}
