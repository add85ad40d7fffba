package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.AnalyticsChannel
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fiat deposit job from the start: a signed-in, verified user's deposit screen, opened as the
 * deposit flow opens it for a euro wallet known by its currency, has the backend make the wallet's
 * IBAN and shows the bank-transfer details the backend gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiatDepositJobTest {

    private lateinit var controller: ActivityController<EvneLorActivity>

    @Test
    fun theDepositScreenShowsTheBankDetailsOfTheIbanTheBackendMade() {
        val account = backend.signIn("depositor@example.com")
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "DEU"
        offlineAnalytics()
        afterSessionStart { }

        val intent = Intent(RuntimeEnvironment.getApplication(), EvneLorActivity::class.java)
            .putExtra("fiat_wallet_id", FiatWalletId.Fake(CurrencyCode("EUR")))
        controller = Robolectric.buildActivity(EvneLorActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        val wallet = backend.server.state.fiatWalletsOf(account).single()
        // The IBAN is made, then polled for until the wallet is active (two seconds apart).
        repeat(2) { idleUntil { wallet.iban != null && wallet.iban in texts(root) } }

        assertTrue(texts(root).containsAll(listOf(wallet.iban, "Ada Lovelace", "Stand-in Bank", "STNDDEFFXXX")))
        // The IBAN info sheet shown over it: "Show this information next time" unticked, the next deposit screen shows it no more.
        click(tagged("iban_info_show_again")!!)
        drawn()
        click(tagged("iban_info_ok")!!)
        idleUntil { tagged("iban_info_show_again") == null }
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(EvneLorActivity::class.java, intent).setup()
        idleUntil { wallet.iban in texts(controller.get().window.decorView) }
        assertEquals(null, tagged("iban_info_show_again"))
    }

    /** The screen goes and the main looper runs what it left (as CardPaymentJobTest). */
    @After
    fun endTheScreen() {
        AnalyticsChannel.instance = null
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    private fun texts(view: View): List<String> =
        semanticsNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
