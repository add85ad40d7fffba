package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponentHolder
import app.config.AnalyticsChannel
import app.di.AppComponent
import app.databinding.BottomSheetReviewOrderBinding
import app.exchange.review.ExchangeReviewOrderBottomSheet
import app.exchange.trading.ExchangeTradingFragment
import app.exchange8.ExchangeState
import app.exchange9.ExchangePairsFragment
import app.exchange9.TradingPair
import app.list.FilterType
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderActivity
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderFragment
import com.jalronex.application.ui.main.exchange.trading.TradingActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.history.HistoryPeriod
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import kotlin.math.abs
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
import trading.information.TradingInformationFragment

/**
 * The Swap tab and the trading screen from the start: a signed-in user opens the main screen's Swap
 * tab, which lists the stand-in's pairs with their rates from the socket; the gainers filter keeps
 * the rising ones, the popular filter the most traded and a search that matches nothing shows the empty card. A pair opens its trading
 * screen with the pair's chart over the chosen period and the token's information; Buy on a
 * crypto-to-crypto pair opens its market order, and Buy and Sell on a pair into euros the buy and sell
 * flows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TradingJobTest {

    @Test
    fun theSwapTabListsThePairsAndAPairOpensItsTradingScreen() {
        val account = backend.signIn("trading@example.com")
        offlineAnalytics()
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        // The token as the sign-in also hands it to the token provider's store, which the rates socket connects with.
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }

        // The main screen opened on its Swap tab, as the wallet card's swap link opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_exchange")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        var pairs: ExchangePairsFragment? = null
        idleUntil {
            pairs = fragments(main.supportFragmentManager).filterIsInstance<ExchangePairsFragment>().firstOrNull()
            pairs?.view != null && shown(pairs!!).size == 78
        }
        val list = checkNotNull(pairs) { "shown: " + fragments(main.supportFragmentManager) }
        assertTrue(shown(list).any { it.pairName == "BTC/ETH" })
        // Each pair's change reads as a plain percentage ("+ 0.38 %", never "+ 7.0E-4 %").
        assertTrue(shown(list).map { it.percent }.toString(), shown(list).all { it.percent.matches(Regex("([+-] )?[0-9]+\\.[0-9]{1,2} %")) })

        // The gainers: the rising pairs only, by their change.
        chip(list, FilterType.GAINERS).performClick()
        idleUntil { shown(list).size in 1 until 78 }
        assertTrue(shown(list).all { it.difference > 0 && it.percent.startsWith("+") })
        chip(list, FilterType.ALL).performClick()
        // All the pairs again (the list's delayed refresh may have loaded more of the stand-in's 98 meanwhile).
        idleUntil { shown(list).size >= 78 }

        // The popular pairs: the chip loads the market's most traded pairs (the stand-in counts the swaps done,
        // here two of other customers') and keeps those among the listed ones.
        listOf("SOL" to BigDecimal.ONE, "ETH" to BigDecimal("0.1")).forEach { (source, amount) ->
            backend.server.state.market.quote(null, "EXCHANGE", source, null, "BTC", null, amount, "FLOATING").usedBy = "order-$source"
        }
        chip(list, FilterType.POPULAR).performClick()
        idleUntil { shown(list).size in 1 until 78 }
        assertEquals(setOf("BTC/SOL", "BTC/ETH"), shown(list).map { it.pairName }.toSet())
        chip(list, FilterType.ALL).performClick()
        idleUntil { shown(list).size >= 78 }

        // The pair's row opens its trading screen.
        val row = shown(list).indexOfFirst { it.pairName == "BTC/ETH" }
        row(list.binding.pairsRecycler, row).performClick()
        val tradingIntent = started(main, TradingActivity::class.java.name)
        assertEquals("ETH", (tradingIntent.getSerializableExtra("CURRENCY_TO") as Currency).systemCode)
        val trading = Robolectric.buildActivity(TradingActivity::class.java, tradingIntent).setup().also { screens += it }.get()
        val screen = trading.supportFragmentManager.fragments.filterIsInstance<ExchangeTradingFragment>().single()
        idleUntil { chart(screen)?.points?.isNotEmpty() == true }
        assertEquals(HistoryPeriod.DAY, state(screen).historyPeriod)
        // The pair's price: its newest rate, the stand-in's rate at that time.
        idleUntil { abs(price(screen) - rate(chart(screen)!!.timeLine.last())) < 1e-5 }
        assertEquals(rate(chart(screen)!!.timeLine.last()), price(screen), 1e-5)
        // The day's chart has rates: no empty card over it.
        assertEquals(View.GONE, screen.binding.cardEmpty.visibility)
        // The day's change: the day's chart holds the stand-in's day (rates/period), so the change since
        // its first rate is the stand-in's day change at the newest rate, as the pair list shows it.
        val dayChange = { market.rateJson("BTC", "ETH", Instant.ofEpochMilli(chart(screen)!!.timeLine.last() as Long))["delta"].asDouble }
        idleUntil { abs(percent(screen) - dayChange()) < 0.011 }
        assertEquals(dayChange(), percent(screen), 0.011)
        // The trade screen's first opening is tracked, then marked in the preferences so it is tracked once.
        val prefs = screen.eventViewModel.accountMediator.preferences
        idleUntil { prefs.getBoolean("transaction_screen_open") == true }
        assertEquals(true, prefs.getBoolean("transaction_screen_open"))

        // The token's information card (its first row the market cap), from the stand-in's token facts.
        val info = screen.childFragmentManager.findFragmentByTag("TradingInformationFragment") as TradingInformationFragment
        idleUntil { info.binding.depositTopTextView.text.isNotEmpty() }
        assertEquals(View.VISIBLE, info.binding.marketCard.visibility)

        // The favourite switch saves the pair on the stand-in; the list's favourites filter then shows it alone.
        screen.binding.switchCheckBox.performClick()
        idleUntil { account.favoritePairs.isNotEmpty() }
        assertEquals(setOf("EXCHANGE/ETH/BTC"), account.favoritePairs.toSet())
        chip(list, FilterType.FAVOURITES).performClick()
        idleUntil { shown(list).size == 1 }
        assertEquals(listOf("BTC/ETH"), shown(list).map { it.pairName })
        chip(list, FilterType.ALL).performClick()
        idleUntil { shown(list).size >= 78 }

        // Another period (the third tab, a month): older than the rates the app stores, so the chart draws the
        // backend's rates over the month (rates/period), one at each day's start.
        screen.binding.mounthButton.performClick()
        idleUntil { state(screen).historyPeriod == HistoryPeriod.MONTH && chart(screen)?.points?.isNotEmpty() == true }
        assertTrue(chart(screen)!!.points.size in 28..32 && !state(screen).cardEmptyVisibility)
        // The chart's title names the period shown (it read "1W" for the month).
        assertEquals("Month", screen.binding.chartTitle.text.toString())
        // Its change: the price since the month's first rate, in percent ("+ 1.23 %").
        val change = { (price(screen) / rate(chart(screen)!!.timeLine.first()) - 1) * 100 }
        idleUntil { abs(percent(screen) - change()) < 0.011 }
        assertEquals(change(), percent(screen), 0.011)

        // Buy on a crypto-to-crypto pair: the market order for the pair.
        screen.binding.buyButton.performClick()
        val order = started(trading, ExchangeMarketOrderActivity::class.java.name)
        assertEquals("BTC" to "ETH", (order.getSerializableExtra("CURRENCY_FROM") as Currency).systemCode to
            (order.getSerializableExtra("CURRENCY_TO") as Currency).systemCode)

        // A pair into euros: Buy and Sell open the exchange's buy and sell flows for it.
        val euroRow = shown(list).indexOfFirst { it.pairName == "BTC/EUR" }
        row(list.binding.pairsRecycler, euroRow).performClick()
        val euroTrading = Robolectric.buildActivity(TradingActivity::class.java, started(main, TradingActivity::class.java.name))
            .setup().also { screens += it }.get()
        val euroScreen = euroTrading.supportFragmentManager.fragments.filterIsInstance<ExchangeTradingFragment>().single()
        euroScreen.binding.buyButton.performClick()
        assertEquals(ExchangeType.BUY_CRYPTO, started(euroTrading, ExchangeActivity::class.java.name).getSerializableExtra("mode"))
        euroScreen.binding.sellButton.performClick()
        val sell = started(euroTrading, ExchangeActivity::class.java.name)
        assertEquals(ExchangeType.SELL_CRYPTO to "EUR", sell.getSerializableExtra("mode") to (sell.getSerializableExtra("currency_to") as Currency).systemCode)

        // A search that matches no pair leaves the list empty and shows the empty card.
        val search = list.binding.searchEdit.getEditText() as EditText
        search.setText("zzz")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { shown(list).isEmpty() }
        assertEquals(View.VISIBLE, list.binding.cardEmpty.visibility)
    }

    /**
     * A pair's market order: its review sheet names the side chosen and the currencies paid and got,
     * on a sell and on a buy; after an order the pair's Buy shows the balance the wallets now hold.
     */
    @Test
    fun aMarketOrderSheetNamesTheSideAndTheBalanceFollowsTheOrder() {
        val account = backend.signIn("sheet@example.com")
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        state.run { book(walletFor(account, "ETH").uuid, "DEPOSIT", BigDecimal("0.5")); book(walletFor(account, "SOL").uuid, "DEPOSIT", BigDecimal("3")) }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }

        // The pair's Sell of 0.35 ether: the sheet names the sell, ether paid and solana got; Confirm places it.
        val sell = Robolectric.buildActivity(ExchangeMarketOrderActivity::class.java, exchangeFromTrading("ETH/SOL", false, screens, ExchangeMarketOrderActivity::class.java))
            .setup().also { screens += it }.get()
        val sheet = review(sell, "0.35")
        assertEquals(listOf("Sell/Market", "ETH", "SOL"), sideAndCurrencies(sheet))
        sheet.confirmButton.performClick()
        started(sell, ResultActivity::class.java.name)

        // The same pair's Buy: the solana the wallets now hold, and a sheet naming the buy, solana paid and ether got.
        val trading = screens.map { it.get() }.filterIsInstance<TradingActivity>().single()
        trading.supportFragmentManager.fragments.filterIsInstance<ExchangeTradingFragment>().single().binding.buyButton.performClick()
        val buy = Robolectric.buildActivity(ExchangeMarketOrderActivity::class.java, started(trading, ExchangeMarketOrderActivity::class.java.name))
            .setup().also { screens += it }.get()
        assertEquals(listOf("Buy/Market", "SOL", "ETH"), sideAndCurrencies(review(buy, "1.2")))
        val held = state.walletFor(account, "SOL").balance.toDouble()
        val available = { node(buy.window.decorView, "market_order_available")?.text()?.substringBefore(' ')?.toDoubleOrNull() }
        runUntil { available() == held }
        assertEquals(held, available())
    }

    /** Types [amount] on the market order [screen] and opens its review sheet: the sheet's views. */
    private fun review(screen: ExchangeMarketOrderActivity, amount: String): BottomSheetReviewOrderBinding {
        val order = screen.supportFragmentManager.fragments.filterIsInstance<ExchangeMarketOrderFragment>().single()
        val root = order.requireView()
        idleUntil { node(root, "market_order_amount") != null }
        type(root, "market_order_amount", amount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { node(root, "market_order_review_button")?.config?.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) == false }
        click(node(root, "market_order_review_button")!!)
        idleUntil { order.childFragmentManager.fragments.any { it is ExchangeReviewOrderBottomSheet && it.view != null } }
        return order.childFragmentManager.fragments.filterIsInstance<ExchangeReviewOrderBottomSheet>().single().binding as BottomSheetReviewOrderBinding
    }

    /** The sheet's side ("Sell/Market"), the currency paid and the currency got. */
    private fun sideAndCurrencies(sheet: BottomSheetReviewOrderBinding) =
        listOf(sheet.typeText, sheet.currencyFromText, sheet.amountToText).map { it.text.toString().substringAfterLast(' ') }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
        AnalyticsChannel.instance = null
    }

    /** The filter chip of [type] (the chips' row lists them in the filters' order). */
    private fun chip(fragment: ExchangePairsFragment, type: FilterType): View {
        val position = (fragment.binding.ratesRecycler.adapter as app.list.ExchangeAdapter).items.indexOfFirst { (it as app.list.SelectableItem).type == type }
        return row(fragment.binding.ratesRecycler, position).findViewById(R.id.button)
    }

    @Suppress("UNCHECKED_CAST")
    private fun shown(fragment: ExchangePairsFragment) = fragment.adapter.items as List<TradingPair>

    private fun state(screen: ExchangeTradingFragment) = screen.eventViewModel.stateFlow.value as ExchangeState

    private fun chart(screen: ExchangeTradingFragment) = state(screen).tradingChartData

    private val market get() = backend.server.state.market

    /** The stand-in's rate of bitcoin in ether at [time] (a chart point's time). */
    private fun rate(time: Any) = backend.server.state.market.rate("BTC", "ETH", Instant.ofEpochMilli(time as Long)).toDouble()

    /** The price and the change the trading screen shows, as numbers (none reads 0). */
    private fun price(screen: ExchangeTradingFragment) = screen.binding.priceText.text.toString().toDoubleOrNull() ?: 0.0

    private fun percent(screen: ExchangeTradingFragment) = screen.binding.percentText.text.toString().filter { it.isDigit() || it in "+-." }.toDoubleOrNull() ?: 0.0

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
