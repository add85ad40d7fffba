package com.jalronex.application

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.sellcrypto.SellCryptoActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sell job from the start, as far as it goes: a verified user with bitcoin sells it for euros, from
 * the trading screen of bitcoin to euros (the main screen's Swap tab), whose Sell opens the exchange
 * screen; the amount gets the
 * pair's market order (limits, fee, the socket's rate, the wallets), more than the balance is refused
 * on the field, a valid amount turns Continue on, which opens the sell method for the bitcoin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellCryptoJobTest {

    @Test
    fun aSellOfBitcoinGoesFromTheAmountToTheSellMethod() {
        val account = backend.signIn("seller@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        state.deposit(state.walletFor(account, "BTC").uuid, BigDecimal("0.5"))
        afterSessionStart { }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        // The trading screen of bitcoin to euros (from the main screen's Swap tab): its Sell.
        val intent = exchangeFromTrading("BTC/EUR", buy = false, screens)
        assertEquals(ExchangeType.SELL_CRYPTO, intent.getSerializableExtra("mode"))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { amountField(root) != null }

        // More than the balance: the field says so and Continue stays off.
        enter(root, "0.6")
        runUntil { texts(root).any { it == "Enter an amount" } }
        assertEquals(true, node(root, "sell_continue")!!.config.getOrNull(SemanticsProperties.Disabled) != null)

        enter(root, "0.01")
        runUntil { texts(root).none { it == "Enter an amount" } && node(root, "sell_continue")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "sell_continue")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val method = started(exchange, SellCryptoActivity::class.java.name)
        assertEquals("BTC", (method.getSerializableExtra("currency") as Currency).systemCode)
    }

    private val screens = mutableListOf<ActivityController<*>>()


    private fun amountField(root: android.view.View) =
        semanticsNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Types [amount] into the amount field, then lets the quote's 200 ms debounce pass. */
    private fun enter(root: android.view.View, amount: String) {
        amountField(root)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        idleUntil { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun texts(root: android.view.View) =
        semanticsNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Ends the screens and runs the main looper dry (see CardPaymentJobTest); lets the socket go. */
    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
