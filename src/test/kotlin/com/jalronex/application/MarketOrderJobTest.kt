package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.component.AppComponentHolder
import app.databinding.BottomSheetReviewOrderBinding
import app.di.AppComponent
import app.events.PlacedSuccess
import app.exchange.review.ExchangeReviewOrderBottomSheet
import app.exchange.trading.ExchangeTradingFragment
import app.exchange5.TradingOrdersFragment
import app.exchange9.ExchangePairsFragment
import app.exchange9.TradingPair
import app.model.TransactionItem
import app.transaction.detail.OpenedFrom
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderActivity
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderFragment
import com.jalronex.application.ui.main.exchange.trading.TradingActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The market order from the start: a signed-in user with bitcoin opens the main screen's Swap tab,
 * the bitcoin to ether pair and its Sell: the market order screen. An amount above the balance is
 * refused on the field; a valid one gets the stand-in's quote, Review opens the review sheet and
 * its Confirm places the order: the result screen opens and the stand-in's balances move by the
 * quote. The pair's Buy then pays with the ether; the trading screen's Orders tab lists both orders by their
 * sides, and the sale's row opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarketOrderJobTest {

    @Test
    fun aMarketOrderSellsBitcoinForEtherAtTheQuote() {
        val account = backend.signIn("market@example.com")
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        state.run { book(walletFor(account, "BTC").uuid, "DEPOSIT", BigDecimal("0.5")) }
        // The token as the sign-in also hands it to the token provider's store, which the rates socket connects with.
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }

        val order = Robolectric.buildActivity(ExchangeMarketOrderActivity::class.java, sellFromTrading("BTC/ETH")).setup().also { screens += it }.get()
        val screen = order.supportFragmentManager.fragments.filterIsInstance<ExchangeMarketOrderFragment>().single()
        val root = screen.requireView()
        idleUntil { node(root, "market_order_amount") != null }

        // More than the wallet holds: the field says so and Review stays off.
        type(root, "market_order_amount", "0.9")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { node(root, "market_order_amount_error") != null }
        assertEquals("The amount is more than your balance", node(root, "market_order_amount_error")!!.text())
        assertEquals(false, orderState(screen).isReviewButtonEnabled)

        // A valid amount: the stand-in's quote for it, what it gives shown.
        type(root, "market_order_amount", "0.01")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { orderState(screen).amountFrom == "0.01" && orderState(screen).isReviewButtonEnabled }
        val quoted = state.market.quotes.values.last()
        assertEquals(BigDecimal("0.01"), quoted.amountFrom.stripTrailingZeros())
        assertNull(node(root, "market_order_amount_error"))
        assertEquals("\u2248 ${orderState(screen).amountTo} ETH", node(root, "market_order_amount_to")!!.text())

        // Review: the sheet with the amounts and the pair; its Confirm places the order.
        click(node(root, "market_order_review_button")!!)
        idleUntil { screen.childFragmentManager.fragments.any { it is ExchangeReviewOrderBottomSheet && it.view != null } }
        val review = screen.childFragmentManager.fragments.filterIsInstance<ExchangeReviewOrderBottomSheet>().single()
        val reviewBinding = review.binding as BottomSheetReviewOrderBinding
        assertEquals("BTC/ETH", reviewBinding.pairText.text.toString())
        assertEquals("0.01", reviewBinding.amountFromText.text.toString())
        reviewBinding.confirmButton.performClick()
        val result = started(order, ResultActivity::class.java.name)

        val placed = result.getSerializableExtra("mode") as PlacedSuccess
        assertEquals("ETH", placed.currencyTo.systemCode)
        val swapped = state.market.quotes.values.last { it.usedBy != null }
        assertEquals(BigDecimal("0.49"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        assertEquals(swapped.credit, state.walletFor(account, "ETH").balance)

        // The pair's Buy, paying 0.05 of the ether: its result names the bitcoin bought, and the order has an id of its own.
        val trading = screens.map { it.get() }.filterIsInstance<TradingActivity>().single()
        val tradingScreen = trading.supportFragmentManager.fragments.filterIsInstance<ExchangeTradingFragment>().single()
        tradingScreen.binding.buyButton.performClick()
        val buy = Robolectric.buildActivity(ExchangeMarketOrderActivity::class.java, started(trading, ExchangeMarketOrderActivity::class.java.name))
            .setup().also { screens += it }.get()
        val buyScreen = buy.supportFragmentManager.fragments.filterIsInstance<ExchangeMarketOrderFragment>().single()
        idleUntil { node(buyScreen.requireView(), "market_order_amount") != null }
        type(buyScreen.requireView(), "market_order_amount", "0.05")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { orderState(buyScreen).amountFrom == "0.05" && orderState(buyScreen).isReviewButtonEnabled }
        click(node(buyScreen.requireView(), "market_order_review_button")!!)
        idleUntil { buyScreen.childFragmentManager.fragments.any { it is ExchangeReviewOrderBottomSheet && it.view != null } }
        (buyScreen.childFragmentManager.fragments.filterIsInstance<ExchangeReviewOrderBottomSheet>().single().binding as BottomSheetReviewOrderBinding)
            .confirmButton.performClick()
        assertEquals("BTC", (started(buy, ResultActivity::class.java.name).getSerializableExtra("mode") as PlacedSuccess).currencyTo.systemCode)
        assertEquals(2, state.market.quotes.values.mapNotNull { it.usedBy }.distinct().size)

        // The trading screen's Orders tab lists the pair's exchanges, each order's row named by its side; the
        // sale's row opens the transaction's details as an order's (opened_from ORDER_HISTORY).
        tradingScreen.binding.tabsLayout.selectTab(1, true)
        var orders: TradingOrdersFragment? = null
        idleUntil {
            orders = tradingScreen.childFragmentManager.findFragmentByTag("TradingOrdersFragment") as TradingOrdersFragment?
            orders?.adapter?.currentList.orEmpty().count { it is TransactionItem } == 2
        }
        val rows = orders!!.adapter!!.currentList
        val sides = rows.indices.filter { rows[it] is TransactionItem }.associate { i ->
            (rows[i] as TransactionItem).run { sellCurrency to buyCurrency } to row(orders!!.binding.ordersList, i).findViewById<TextView>(R.id.trading_order_result).text.toString()
        }
        assertEquals(mapOf(("BTC" to "ETH") to "Sell/Market", ("ETH" to "BTC") to "Purchase/Market"), sides)
        val placedRow = rows.indexOfFirst { it is TransactionItem && it.sellCurrency == "BTC" }
        row(orders!!.binding.ordersList, placedRow).performClick()
        val details = started(trading, TransactionActivity::class.java.name)
        assertEquals(OpenedFrom.ORDER_HISTORY, details.getSerializableExtra("opened_from"))
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    /** The market order's intent as the trading screen of [pair] (the main screen's Swap tab, the pair's row) starts it for its Sell. */
    @Suppress("UNCHECKED_CAST")
    private fun sellFromTrading(pair: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_exchange")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        var pairs: ExchangePairsFragment? = null
        val shown = { list: ExchangePairsFragment -> list.adapter.items as List<TradingPair> }
        idleUntil {
            pairs = fragments(main.supportFragmentManager).filterIsInstance<ExchangePairsFragment>().firstOrNull()
            pairs?.view != null && shown(pairs!!).any { it.pairName == pair }
        }
        val list = checkNotNull(pairs)
        row(list.binding.pairsRecycler, shown(list).indexOfFirst { it.pairName == pair }).performClick()
        val trading = Robolectric.buildActivity(TradingActivity::class.java, started(main, TradingActivity::class.java.name))
            .setup().also { screens += it }.get()
        trading.supportFragmentManager.fragments.filterIsInstance<ExchangeTradingFragment>().single().binding.sellButton.performClick()
        return started(trading, ExchangeMarketOrderActivity::class.java.name)
    }

    private fun orderState(screen: ExchangeMarketOrderFragment) = screen.viewModel.stateFlow.value as app.exchange.order.ExchangeMarketOrderEventState

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
