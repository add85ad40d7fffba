package app.payment2

import app.analytics.AnalyticsTracker
import app.rates2.PaymentRepository
import app.repository.PaymentRepository2
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import wallet.CryptoWalletResolver
import java.math.BigDecimal
import java.util.UUID

/**
 * The payment options screen's checkout calls over the payment repository: a one-off pay session
 * or a recurring-buy setup (with its first purchase's session), each under a new request id.
 */
class CheckoutRepository(private val payments: PaymentRepository) {

    /** Makes the request ids (the reference the backend keys the session or setup by). */
    val requestIdGenerator = RequestIdGenerator()

    /** The last request id handed out for a setup. */
    var lastRequestId: String? = null

    /** The signed-in account the calls are made for. */
    val accountProvider = AccountProvider()

    /** The recurring-buy endpoint. */
    val api = SetupApi()

    /** A pay session of [amount] [fiatCode] for [crypto] into the wallet [walletUuid]; a saved card when [paymentMethodUuid] is set. */
    suspend fun createSession(
        walletUuid: String,
        amount: BigDecimal,
        fiatCode: String,
        crypto: Currency.Crypto,
        paymentMethodUuid: String?
    ): PaySessionData? = remote().createPaySession(
        profileUuid = accountProvider.getAccountId(),
        referenceId = requestIdGenerator.generate(),
        walletUuid = walletUuid,
        fiatAmount = amount,
        fiatCurrency = fiatCode,
        cryptoCurrency = crypto.code.value,
        network = crypto.network,
        paymentMethodUuid = paymentMethodUuid,
    )

    private fun remote() = payments.api as PaymentRepository2

    class RequestIdGenerator {
        fun generate(): String = UUID.randomUUID().toString()
    }

    inner class AccountProvider {
        fun getAccountId(): String = payments.session.readAccountId()
    }

    inner class SetupApi {
        /** Sets up a monthly buy on day [recurringDays] of [amount] into [walletUuid], under [requestId]. */
        suspend fun createZenriRex(
            accountId: String,
            requestId: String,
            walletUuid: String,
            amount: BigDecimal,
            recurringDays: Int,
            paymentMethodUuid: String?
        ): ZenriRex = remote().createZenriRexSetup(accountId, requestId, walletUuid, amount, recurringDays, paymentMethodUuid)
    }
}

/** The view model's interactor's checkout calls (the interactor is the buy flow's CryptoWalletResolver). */
internal val AnalyticsTracker.checkoutRepository: CheckoutRepository
    get() = (this as CryptoWalletResolver).checkoutRepository
