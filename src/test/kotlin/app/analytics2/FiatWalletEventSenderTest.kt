/*
 * Builds a fiat wallet's event sender from three parts: an AnalyticsManager with a recording
 * listener for every AnalyticType, a cache of bank accounts, and the wallet's data. It then sends
 * one event and checks which services received it and with which properties. Wallet w1 is set up
 * in both holders so the factory can find its IBANs and its balance.
 */
package app.analytics2

import android.app.Application
import app.analytics.AnalyticParamsProvider
import app.coroutine2.ScopeHolder
import app.events8.ResultListener
import app.state4.FlagStateHolder
import app.state4.IbanCache
import app.state4.PairStateHolder
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import com.jalronex.domain.enums.analytics.AnalyticType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fiat wallet's analytics event: the wallet's properties added, the flagged service left out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiatWalletEventSenderTest {

    private val received = mutableListOf<Pair<AnalyticType, Map<*, *>?>>()

    private val params = object : AnalyticParamsProvider {
        override suspend fun pairTradingParams(fromCode: Currency, toCode: Currency, withPair: Boolean) = emptyMap<String, Any?>()
        override suspend fun getAnalyticsParams(appVersion: String) = emptyMap<String, Any>()
    }

    @Test
    fun `a wallet's event carries its balance, currency and bank accounts, and skips the flagged service`() {
        // Every type has a listener, so any type missing from received was filtered out by the
        // sender, not lost for lack of a listener.
        val manager = AnalyticsManager(AnalyticType.entries.associateWith { type -> ResultListener { _, bundle -> received += type to bundle } }, ScopeHolder(), params)
        val ibans = IbanCache().apply { putIbans("w1", listOf("DE01", "DE02")) }
        val wallets = FlagStateHolder().apply { value.value = mapOf("w1" to RpFiatWalletData("w1", 12.5, "EUR", IbanState.ACTIVE, null, null)) }
        val factory = FiatWalletEventSenderFactory(manager, ibans, wallets, PairStateHolder())

        // The event sets a USD currency on a EUR wallet and passes customerIo = true.
        factory.eventSenderFor(FiatWalletId.Actual("w1")).sendEvent("deposit_tap", mapOf("currency" to "USD"), customerIo = true)

        // Exactly these three services, in this order; CUSTOMER_IO and every other type get
        // nothing.
        assertEquals(listOf(AnalyticType.FACEBOOK, AnalyticType.FIREBASE, AnalyticType.APPSFLYER), received.map { it.first })
        val properties = received.first().second!!
        // Two IBANs were cached for w1, so the count is 2. The balance of 12.5 comes from the
        // wallet data, and the event's USD wins over the wallet's EUR.
        assertEquals(2, properties["saved_bank_account_count"])
        assertEquals(12.5, properties["balance"])
        assertEquals("USD", properties["currency"])
    }
}
