package com.jalronex.application

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.MainActivity
import repositories.FeatureToggleRepository
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The wallet tab from the start: a signed-in user with bitcoin on the backend opens the main
 * screen on its wallet tab, which lists their wallets with the balances the backend holds, priced at
 * the rates the socket sends; the tab's "+" opens the buy as the dashboard's Buy does (its coin
 * picker, then the exchange's buy screen); the tab bar names its swap tab "Swap" when the trading pairs come late.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTabJobTest {

    @Test
    fun theWalletTabListsTheWallets() {
        val account = backend.signIn("wallets@example.com")
        // The token as the sign-in also hands it to the token provider's store, which the events socket connects with.
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        state.deposit(state.walletFor(account, "BTC").uuid, BigDecimal("0.5"))
        state.deposit(state.openFiatWallet(account, "EUR").uuid, BigDecimal("250"))
        // An account that accepted the terms and the privacy policy at its sign-up.
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // The main screen opened on its wallet tab, as the app's wallet links open it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_wallet")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = main.window.decorView
        idleUntil { texts(root).any { it.contains("0.5") && it.contains("BTC") } }

        val shown = texts(root)
        assertTrue("shown: $shown", "Bitcoin" in shown && "Ethereum" in shown)
        assertTrue("shown: $shown", shown.any { it.contains("0.5") && it.contains("BTC") })
        // The euro wallet, in the default currency itself (no rate to convert it by), shows its own balance.
        assertTrue("shown: $shown", shown.any { it.contains("\u20ac250.00") })
    }

    @Test
    fun theWalletTabsPlusOpensTheBuy() {
        val account = backend.signIn("walletbuy@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["QUICK_BUY_FLOW"] = 1
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        // The stand-in answers each call under its state's lock, so none until the main screen is built: the trading pairs (swaps among them) come after the tab bar's first draw.
        val main = synchronized(backend.server.state) { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        runUntil { node(main.window.decorView, "dashboard_balance_card") != null }
        // The tab bar then reads as its items come: Home | Swap | Wallet | Earn.
        val bar = { semanticsNodes(main.binding.bottomCompose).mapNotNull { it.text() } }
        runUntil { bar() == listOf("Home", "Swap", "Wallet", "Earn") }
        assertEquals(listOf("Home", "Swap", "Wallet", "Earn"), bar())

        // The tab bar's wallet tab, and its "+": the dashboard's Buy, its coin picker on the home tab.
        click(node(main.binding.bottomCompose, "bottom_bar_wallet")!!)
        runUntil { tagged("my_assets_icon") != null }
        click(tagged("my_assets_icon")!!)
        // The exchange's buy screen, for ether from euros.
        buyPicked(main)
    }

    @After
    fun releaseTheSocket() = releaseSocket()

    private fun nodes(view: View) = composeRoots(view).flatMap { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
