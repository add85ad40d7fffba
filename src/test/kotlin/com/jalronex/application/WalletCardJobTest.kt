package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import androidx.recyclerview.widget.RecyclerView
import app.currency.ExchangeAdapter
import app.state5.TransactionGroup
import app.wallet.overview.LockedWalletFragment
import com.jalronex.domain.enums.exchange.ExchangeType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The crypto wallet card from the start: the wallet tab's bitcoin row opens the wallet's card, which
 * shows its balance at the socket's rate and the wallet's transactions from the backend; its
 * Send, Receive and Exchange (sell) buttons open their screens for the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletCardJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun aWalletRowOpensItsCardWithTheTransactions() {
        val account = backend.signIn("card@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("0.5"))
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        val card = openCard(wallet.uuid, controllers)
        val root = card.window.decorView
        // The balance row: the coin, its balance and its value at the socket's rate.
        runUntil { viewTexts(root).contains("0.50 BTC") }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Bitcoin", "0.50 BTC")))
        assertTrue(viewTexts(root).toString(), viewTexts(root).any { it.contains("€") })
        // The day's change in percent (the rate's delta), not the price's difference in euros.
        val delta = state.market.rateJson("BTC", "EUR", java.time.Instant.now()).get("delta").asDouble
        val shown = viewTexts(root).single { it.endsWith(" %") }
        assertEquals(shown, delta, shown.removeSuffix(" %").replace(" ", "").replace(",", "").toDouble(), 0.02)
        // The wallet's transactions from the backend, under their day, at the end of the list.
        val recycler = card.findViewById<RecyclerView>(R.id.recycler)
        runUntil { (recycler.adapter as ExchangeAdapter).currentList.any { it is TransactionGroup } }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        runUntil { viewTexts(root).contains("+ 0.50 BTC") }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Today", "+ 0.50 BTC")))

        // Send, for a profile not verified yet: the backend refuses the withdrawal, and the card says so.
        recycler.scrollToPosition(0)
        runUntil { node(root, "crypto_wallet_send_button") != null }
        // No staking offer for bitcoin: no Earn.
        assertEquals(null, node(root, "crypto_wallet_earn_button"))
        clickControl(node(root, "crypto_wallet_send_button")!!)
        runUntil { card.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LockedWalletFragment } }
        assertTrue(card.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LockedWalletFragment })
        assertEquals(null, shadowOf(card).peekNextStartedActivity())

        // Verified, the actions open their screens for this wallet: Send the send screen, Receive the deposit screen.
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        assertEquals(wallet.uuid, (tap(card, "crypto_wallet_send_button", SendActivity::class.java).getSerializableExtra("wallet_data") as WalletData).uuid)
        assertEquals(wallet.uuid, (tap(card, "crypto_wallet_deposit_button", DepositActivity::class.java).getSerializableExtra("wallet_data") as WalletData).uuid)
        // Exchange (the older sell button): the exchange screen's sale of this wallet's coin through the providers.
        val sell = tap(card, "Exchange", ExchangeActivity::class.java)
        assertEquals(ExchangeType.SELL, sell.getSerializableExtra("mode"))
        assertEquals("BTC", (sell.getSerializableExtra("crypto_currency_data") as Currency).code.value)
    }

    @Test
    fun aTradeOnlyCoinWithAStakingOfferShowsEarnWhichOpensStaking() {
        // Ether served as a trade-only coin, which the wallet tab lists with the trade-only toggle on.
        backend.server.state.tradeOnlyCurrencies += "ETH"
        backend.server.state.featureToggles["TRADE_ONLY"] = 1
        val account = backend.signIn("earn@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val wallet = backend.server.state.walletFor(account, "ETH")
        backend.server.state.deposit(wallet.uuid, BigDecimal("1"))
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // The stand-in offers ether's staking: the card shows Earn, and Earn opens the main screen's staking tab.
        val card = openCard(wallet.uuid, controllers, "Ethereum")
        val earn = tap(card, "crypto_wallet_earn_button", MainActivity::class.java)
        assertEquals("navigation_earn", earn.getStringExtra("navigation"))
    }

    @Test
    fun theListsEndLoadsTheOlderTransactions() {
        val account = backend.signIn("pages@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "SOL")
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        // 58 deposits a day apart: more than the socket's 20 and than the card's page of 50.
        val first = java.time.Instant.now().minus(java.time.Duration.ofDays(58))
        val booked = (0L until 58L).map { day ->
            state.clock = { first.plus(java.time.Duration.ofDays(day)) }
            state.deposit(wallet.uuid, BigDecimal("0.1")).uuid
        }
        state.clock = { java.time.Instant.now() }

        val card = openCard(wallet.uuid, controllers, "Solana")
        runUntil { card.findViewById<RecyclerView>(R.id.recycler)?.adapter != null }
        val recycler = card.findViewById<RecyclerView>(R.id.recycler)
        fun shown() = (recycler.adapter as ExchangeAdapter).currentList.filterIsInstance<TransactionGroup>()
            .flatMap { group -> group.transactions.map { it.transactionUuid } }.toSet()
        runUntil { shown().isNotEmpty() }
        assertTrue(shown().size.toString(), shown().size < booked.size)
        // Scrolled down to the list's end, the card loads the page before the oldest shown: all of them.
        runUntil { recycler.scrollBy(0, 5_000); shown().size == booked.size }
        assertEquals(booked.toSet(), shown())
    }

    @After
    fun endTheScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
