package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.jalronex.application.ui.main.transaction.TransactionActivity
import backend.MarketRoutes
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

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
    fun eachKindsDetailsShowItsAmount() {
        val account = backend.signIn("amounts@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val btc = state.walletFor(account, "BTC")
        state.deposit(btc.uuid, BigDecimal("0.5"))
        // A card buy of 0.002 BTC, a sale of 0.01 BTC and a swap of 0.02 BTC to ether, as the stand-in carries out the orders.
        fun order(type: String, source: String, target: String, amount: String, amountType: String = "FLOATING", method: String? = null) = state.market
            .quote(account.profileUuid, type, source, null, target, null, BigDecimal(amount), amountType)
            .also { MarketRoutes.carryOut(state, account, it, "order-$type", method) }
        val paid = order("BUY", "EUR", "BTC", "0.002", "FIXED", "VISA").amountFrom.setScale(2, java.math.RoundingMode.DOWN).toPlainString()
        val sold = order("SELL", "BTC", "EUR", "0.01").amountTo.setScale(2, java.math.RoundingMode.DOWN).toPlainString()
        val ether = order("EXCHANGE", "BTC", "ETH", "0.02").credit.stripTrailingZeros().toPlainString()
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // Each row's details: its amounts under their titles (the coin's or fiat's code, then the amount without its
        // sign; the stand-in books a debit without its fee).
        val card = openCard(btc.uuid, controllers)
        mapOf(
            "+ 0.50 BTC" to listOf(listOf("You received", "BTC", "0.50")),
            "+ 0.002 BTC" to listOf(listOf("Amount paid", "EUR", paid), listOf("You received", "BTC", "0.002")),
            "\u2212 0.00985 BTC" to listOf(listOf("You sell", "BTC", "0.00985"), listOf("Amount received", "EUR", sold)),
            "\u2212 0.0197 BTC" to listOf(listOf("You sent", "BTC", "0.0197"), listOf("You received", "ETH", ether)),
        ).forEach { (row, amounts) -> assertAmounts(openDetails(card, row, controllers), amounts) }
        // The swap's other side, from the ether card: what left the bitcoin wallet, what arrived.
        val etherCard = openCard(state.walletFor(account, "ETH").uuid, controllers, "Ethereum")
        assertAmounts(openDetails(etherCard, "+ $ether ETH", controllers), listOf(listOf("You sent", "BTC", "0.02"), listOf("You received", "ETH", ether)))
    }

    @Test
    fun theChartsPeriodIsPickedSixTimesInARow() {
        val account = backend.signIn("periods@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val wallet = backend.server.state.walletFor(account, "BTC")
        // Enough transactions that the list scrolls the period row out of its rows.
        repeat(12) { backend.server.state.deposit(wallet.uuid, BigDecimal("0.05")) }
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        val root = openCard(wallet.uuid, controllers).window.decorView
        runUntil { root.findViewById<View>(R.id.clMain)?.isShown == true && (root.findViewById<RecyclerView>(R.id.recycler).adapter as ExchangeAdapter).currentList.any { it is TransactionGroup } }
        val recycler = root.findViewById<RecyclerView>(R.id.recycler)
        // Each tap on the period opens the list (Day to Year), and the period picked shows on the row. After each pick
        // the list is scrolled down to the transactions before the period list's closing is handled, so the period
        // row is not among the list's rows then, and back up for the next tap.
        for ((index, label) in listOf(0 to "24H", 1 to "7D", 2 to "1M", 3 to "3M", 4 to "6M", 5 to "1Y")) {
            val before = ShadowDialog.getLatestDialog()
            root.findViewById<View>(R.id.clMain).performClick()
            val list = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(label, list !== before && list.isShowing)
            assertEquals(listOf("Day", "Week", "Month", "Quarter", "Half of year", "Year"), shadowOf(list).items.map { it.toString() })
            shadowOf(list).clickOnItem(index)
            recycler.scrollBy(0, 5_000)
            assertTrue(root.findViewById<View>(R.id.clMain)?.isShown != true)
            idleUntil { true }
            recycler.scrollBy(0, -5_000)
            runUntil { root.findViewById<View>(R.id.clMain)?.isShown == true && textViews(root).contains(label) }
            assertTrue(textViews(root).toString(), textViews(root).contains(label) && !list.isShowing)
        }
    }

    /** The details screen shows each of [amounts] (its title, code and amount, in this order), the first above the second. */
    private fun assertAmounts(details: TransactionActivity, amounts: List<List<String>>) {
        val screen = details.window.decorView
        runUntil { amounts.all { java.util.Collections.indexOfSubList(viewTexts(screen), it) >= 0 } }
        val at = amounts.map { java.util.Collections.indexOfSubList(viewTexts(screen), it) }
        assertTrue(viewTexts(screen).toString(), at.all { it >= 0 } && at == at.sorted())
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
