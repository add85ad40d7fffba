package com.jalronex.application

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.events.VpnCheck
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.databinding.BottomSheetSwapRreviewBinding
import app.dialog.SwapReviewOrderBottomSheet
import app.exchange3.SwapFragment
import app.exchange6.ExchangeWebViewFragment
import app.exchange10.ExchangeProviderFragment
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import androidx.compose.ui.text.AnnotatedString
import com.jalronex.application.ui.main.exchange.provider.ExchangeProviderActivity
import com.jalronex.domain.enums.exchange.ExchangeType
import exchange2.BuySellFragment
import exchange2.BuySellState
import com.jalronex.application.entities.OperationsResultMode
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import java.net.URL
import app.exchange3.SwapState
import backend.ReferenceRoutes
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.entities.data.currency.Currency
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.events.ResultModeFailure
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The exchange job from the start: a verified, signed-in user with bitcoin on the backend taps the
 * dashboard's Swap; the exchange screen opens on bitcoin to ether, an amount above the balance is
 * refused on the field, the typed amount gets the stand-in's quote (renewed when its countdown
 * runs out), and Swap runs the region and AML checks (no check flags the pair) and opens the review
 * sheet, whose Confirm exchanges the quote: the result screen says it is done for ether, its button closes
 * the exchange, and the stand-in's balances move by the quote; with a provider's page the web view opens it,
 * and its Pay carries the order out through the page's callback. Behind a VPN the VPN check's screen opens
 * instead, and from a restricted country the region check's result screen (at the Confirm, the exchange's
 * own: trading unavailable); nothing is exchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExchangeJobTest {

    @Test
    fun aSwapOfBitcoinForEtherExchangesTheQuotedAmounts() {
        val account = account("exchange@example.com", "DEU")
        val state = backend.server.state
        val (exchange, swap) = openTheSwap()
        val quotes = state.market.quotes.size

        // More than the wallet holds: the field says so and no quote is asked.
        editText(swap.binding.sellEditLayout).setText("0.9")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { swap.binding.sellEditLayout.error != null }
        assertEquals("The amount is more than your balance", swap.binding.sellEditLayout.error.toString())
        assertEquals(quotes, state.market.quotes.size)

        editText(swap.binding.sellEditLayout).setText("0.01")
        // The quote is asked once the typing has paused (the screen's 700 ms debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { state.market.quotes.size > quotes && editText(swap.binding.receiveEditLayout).text.isNotEmpty() }
        assertEquals(BigDecimal("0.01"), state.market.quotes.values.last().amountFrom)
        // The quote's countdown runs out after ten seconds and a new quote is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        idleUntil { state.market.quotes.size == quotes + 2 }

        swap.binding.swapButton.performClick()
        idleUntil { swap.childFragmentManager.fragments.any { it is SwapReviewOrderBottomSheet && it.view != null } }
        val review = swap.childFragmentManager.fragments.filterIsInstance<SwapReviewOrderBottomSheet>().single()
        val reviewBinding = review.binding as BottomSheetSwapRreviewBinding
        assertEquals("BTC/ETH", reviewBinding.pairValueText.text.toString())
        val shown = Regex("≈ ([0-9.]+) ETH").matchEntire(reviewBinding.amountToText.text)!!.groupValues[1]
        reviewBinding.confirmButtonView.performClick()
        val result = started(exchange, ResultActivity::class.java.name)

        assertEquals("ETH", (result.getSerializableExtra("currency") as Currency).systemCode)
        assertEquals(BigDecimal("0.49"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        // The ether credited is what the screen and its review showed (the app takes the fee off in doubles).
        assertEquals(shown.toDouble(), state.walletFor(account, "ETH").balance.toDouble(), 1.5e-8)
        // The result screen says the swap is done, for ether; its button closes it, and the exchange with it.
        assertEquals(listOf("ETH", "DONE", "The operation was completed.", "Done"), closeTheResult(exchange, result))
    }

    @Test
    fun aSwapTypedToBitcoinsDecimalsOrOnTheReceiveSideIsPaidAsShown() {
        val account = account("decimals@example.com", "DEU")
        val state = backend.server.state
        val (exchange, swap) = openTheSwap()
        val sell = editText(swap.binding.sellEditLayout)

        // The sell field keeps bitcoin's eight decimals: 0.0035 BTC is typed and quoted as typed.
        sell.setText("0.0035")
        assertEquals("0.0035", sell.text.toString())
        var quotes = state.market.quotes.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { state.market.quotes.size > quotes && swap.binding.swapButton.isEnabled }
        assertEquals(BigDecimal("0.0035"), state.market.quotes.values.last().amountFrom)

        // 0.4 ETH typed to receive: the sell field fills in, the review reads it paid, and that is what is debited.
        quotes = state.market.quotes.size
        editText(swap.binding.receiveEditLayout).setText("0.4")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { state.market.quotes.values.lastOrNull()?.amountType == "FIXED" && sell.text.toString() != "0.0035" && swap.binding.swapButton.isEnabled }
        swap.binding.swapButton.performClick()
        idleUntil { swap.childFragmentManager.fragments.any { it is SwapReviewOrderBottomSheet && it.view != null } }
        val review = swap.childFragmentManager.fragments.filterIsInstance<SwapReviewOrderBottomSheet>().single().binding as BottomSheetSwapRreviewBinding
        val paid = review.usdValueText.text.toString()
        assertEquals(sell.text.toString() to "BTC", paid to review.stylesText.text.toString())
        review.confirmButtonView.performClick()
        assertEquals("ETH", (started(exchange, ResultActivity::class.java.name).getSerializableExtra("currency") as Currency).systemCode)
        assertEquals(0.5 - paid.toDouble(), state.walletFor(account, "BTC").balance.toDouble(), 1.5e-8)
        assertEquals(BigDecimal("0.4"), state.walletFor(account, "ETH").balance.stripTrailingZeros())
    }

    @Test
    fun aSwapBehindAVpnOrFromARestrictedCountryShowsTheRegionCheckAndExchangesNothing() {
        val account = account("restricted@example.com", "USA")
        val state = backend.server.state
        val (exchange, swap) = openTheSwap()
        val quotes = state.market.quotes.size
        editText(swap.binding.sellEditLayout).setText("0.01")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { state.market.quotes.size > quotes && swap.binding.swapButton.isEnabled }

        // Behind a VPN the VPN check's screen opens.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetwork
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) })
        swap.binding.swapButton.performClick()
        val vpnCheck = started(exchange, ResultActivity::class.java.name)
        assertEquals(VpnCheck(VpnCheckScenario.OPERATIONS), vpnCheck.getSerializableExtra("mode"))
        // Found restricted, the check brings its screen back with the failure (its RestrictedNavigationEffect's
        // single-top start): the screen's Close hands back that failure, not the check.
        val check = Robolectric.buildActivity(ResultActivity::class.java, vpnCheck).setup().also { screens += it }
        check.newIntent(Intent(vpnCheck).putExtra("mode", ResultModeFailure))
        idleUntil { node(check.get().window.decorView, "result_button") != null }
        click(node(check.get().window.decorView, "result_button")!!)
        assertEquals(ResultModeFailure, shadowOf(check.get()).resultIntent.getSerializableExtra("mode"))

        // The VPN turned off, the check's screen returns and the checks run again: the country is restricted.
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(exchange).receiveResult(vpnCheck, Activity.RESULT_OK, Intent())
        assertEquals(ResultModeFailure, started(exchange, ResultActivity::class.java.name).getSerializableExtra("mode"))
        assertTrue(swap.childFragmentManager.fragments.none { it is SwapReviewOrderBottomSheet })

        // Allowed again, the review opens; restricted once more before its Confirm, the exchange's own region check
        // opens the result screen that says trading is unavailable, whose button closes the exchange.
        account.countryAlpha3 = "DEU"
        swap.binding.swapButton.performClick()
        idleUntil { swap.childFragmentManager.fragments.any { it is SwapReviewOrderBottomSheet && it.view != null } }
        account.countryAlpha3 = "USA"
        (swap.childFragmentManager.fragments.filterIsInstance<SwapReviewOrderBottomSheet>().single().binding as BottomSheetSwapRreviewBinding)
            .confirmButtonView.performClick()
        assertEquals(listOf("TRADING UNAVAILABLE", "Trading is not available at the moment. Please try again later.", "Close"),
            closeTheResult(exchange, started(exchange, ResultActivity::class.java.name)))
        assertEquals(BigDecimal("0.5"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
    }

    @Test
    fun aSwapOnTheProvidersPageExchangesOnThePagesCallback() {
        val account = account("provider@example.com", "DEU")
        val state = backend.server.state
        state.providerPages = true
        val (exchange, swap) = openTheSwap()

        // The page's Pay link with a signature the page did not give: the callback is refused, the
        // operations result opens and nothing is exchanged.
        val (refused, tampered) = payOnThePage(exchange, swap, "0.01") { it.replace(Regex("signature=[^&]*"), "signature=0") }
        assertEquals(3, refused)
        assertEquals(OperationsResultMode, tampered.getSerializableExtra("mode"))
        assertEquals(BigDecimal("0.5"), state.walletFor(account, "BTC").balance.stripTrailingZeros())

        // Pay as the page links it: the callback carries the order out and the result screen opens for ether.
        val (paid, result) = payOnThePage(exchange, swap, "0.02") { it }
        val quote = state.market.quotes.values.last { it.usedBy != null && state.providerOrders[it.usedBy] == null }
        assertEquals(2, paid)
        assertEquals("ETH", (result.getSerializableExtra("currency") as Currency).systemCode)
        assertEquals(BigDecimal("0.48"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        assertEquals(quote.credit, state.walletFor(account, "ETH").balance)
        assertEquals("ETH", closeTheResult(exchange, result).first())
    }

    /** The swap screen's own lifecycle observers hear it as it goes: paused, stopped, started and resumed again. */
    @Test
    fun theSwapScreensObserversFollowItsPauseAndResume() {
        account("observers@example.com", "DEU")
        val (_, swap) = openTheSwap()
        val heard = mutableListOf<String>()
        swap.lifecycleObservers.addObserver(object : com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks {
            override fun onCreate() { heard += "create" }
            override fun onStart() { heard += "start" }
            override fun onResume() { heard += "resume" }
            override fun onPause() { heard += "pause" }
            override fun onStop() { heard += "stop" }
            override fun onDestroy() { heard += "destroy" }
        })
        screens.last().pause().stop().start().resume()
        assertEquals(listOf("create", "start", "resume", "pause", "stop", "start", "resume"), heard)
    }

    /** A page whose callback the stand-in refuses: the operations result says so, and its button closes the exchange. */
    @Test
    fun aRefusedPaymentOnTheProvidersPageShowsTheOperationsResult() {
        val account = account("refused-page@example.com", "DEU")
        backend.server.state.providerPages = true
        val (exchange, swap) = openTheSwap()
        val (code, result) = payOnThePage(exchange, swap, "0.01") { it.replace(Regex("signature=[^&]*"), "signature=0") }
        assertEquals(3, code)
        assertEquals(listOf("SOMETHING WENT WRONG", "The operation could not be completed. Please try again.", "Close"), closeTheResult(exchange, result))
        assertEquals(BigDecimal("0.5"), backend.server.state.walletFor(account, "BTC").balance.stripTrailingZeros())
    }

    @Test
    fun aSaleThroughTheProvidersListIsPaidOnTheChosenProvidersPage() {
        val account = account("providers@example.com", "DEU")
        val state = backend.server.state
        state.providerPages = true
        state.quoteProviders = listOf("STAND_IN", "STAND_IN_TWO")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }

        // The bitcoin card's Exchange (the older sell button): the exchange screen's sell form for bitcoin to euros.
        val card = openCard(state.walletFor(account, "BTC").uuid, screens)
        runUntil { viewTexts(card.window.decorView).contains("0.50 BTC") }
        val recycler = card.findViewById<RecyclerView>(R.id.recycler)
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        recycler.scrollToPosition(0)
        runUntil { node(card.window.decorView, "crypto_wallet_send_button") != null }
        val sell = tap(card, "Exchange", ExchangeActivity::class.java)
        assertEquals(ExchangeType.SELL, sell.getSerializableExtra("mode"))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, sell).setup().also { screens += it }.get()
        val form = exchange.supportFragmentManager.fragments.filterIsInstance<BuySellFragment>().single()
        val formState = { form.eventViewModel.stateFlow.value as BuySellState }
        runUntil { formState().fromCurrency?.systemCode == "BTC" && formState().toCurrency?.systemCode == "EUR" }
        // The field of the coin sold says so; the euros' says what is got.
        val labels = viewTexts(exchange.window.decorView)
        assertTrue(labels.toString(), labels.indexOf("You sell") in 0 until labels.indexOf("BTC") && labels.indexOf("BTC") < labels.indexOf("You get"))
        val quotes = state.market.quotes.size
        semanticsNodes(exchange.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0.01"))
        runUntilDebounced { state.market.quotes.size == quotes + 2 }
        click(semanticsNodes(exchange.window.decorView).first { it.text() == exchange.getString(2131886797) })

        // The providers' list: each provider's quote (GET quotes again); Continue stays off until one is chosen.
        val providersIntent = started(exchange, ExchangeProviderActivity::class.java.name)
        val providers = Robolectric.buildActivity(ExchangeProviderActivity::class.java, providersIntent).setup().also { screens += it }.get()
        val list = providers.supportFragmentManager.fragments.filterIsInstance<ExchangeProviderFragment>().single().binding
        runUntil { list.recyclerView.adapter!!.itemCount == 3 && viewTexts(list.root).contains("Stand_in_two") }
        assertEquals(quotes + 4, state.market.quotes.size)
        assertTrue(!list.button.isEnabled)
        // A pull on the list asks the quotes again and counts down the minute to the next refresh (no pull meanwhile), whose end (past the
        // minute's last second) asks again.
        pull(list.swipeRefresh)
        runUntil { state.market.quotes.size == quotes + 6 && !list.swipeRefresh.isRefreshing }
        assertEquals(quotes + 6, state.market.quotes.size)
        assertEquals(providers.getString(R.string.toolbar_refreshing_in) + " 1m 0s", list.toolbar.currentTitleText().toString())
        assertTrue(!list.swipeRefresh.isRefreshing && !list.swipeRefresh.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        // A pick counts only once the list shows the new quotes: the view model opens the choice again just before it
        // rebuilds the rows (its spinner stops a step earlier, as the quotes arrive), and drops a pick made before.
        runUntil { state.market.quotes.size == quotes + 8 && rows(list.recyclerView).any { it.quoteUuid == state.market.quotes.values.last().uuid } }
        assertEquals(quotes + 8, state.market.quotes.size)
        clickable(row(list.recyclerView, 2))!!.performClick()
        runUntil { list.button.isEnabled }
        val chosen = state.market.quotes.values.last()
        assertEquals("STAND_IN_TWO", chosen.provider)

        // Continue: the region check's screen returns, the order is placed on the chosen quote and its page's url handed back.
        list.button.performClick()
        val check = started(providers, ResultActivity::class.java.name)
        shadowOf(providers).receiveResult(check, Activity.RESULT_OK, Intent())
        runUntil { providers.isFinishing }
        assertEquals(1, shadowOf(providers).resultCode)
        shadowOf(exchange).receiveResult(providersIntent, 1, shadowOf(providers).resultIntent)

        // The provider's page opens in the web view; its Pay comes back through the client callback and the sale is carried out.
        val pageIntent = started(exchange, ExchangeWebViewActivity::class.java.name)
        val url = pageIntent.getStringExtra("url")!!
        assertTrue(url.startsWith(backend.server.url + "provider/pay"))
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(URL(url).readText())!!.groupValues[1]
        val web = Robolectric.buildActivity(ExchangeWebViewActivity::class.java, pageIntent).setup().also { screens += it }.get()
        val webView = web.supportFragmentManager.fragments.filterIsInstance<ExchangeWebViewFragment>().single().binding.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pay)
        idleUntil { web.isFinishing }
        assertEquals(2, shadowOf(web).resultCode)
        shadowOf(exchange).receiveResult(pageIntent, 2, shadowOf(web).resultIntent ?: Intent())
        val result = started(exchange, ResultActivity::class.java.name)
        // A sale's result is for the crypto sold.
        assertEquals("BTC", (result.getSerializableExtra("currency") as Currency).systemCode)
        assertTrue(chosen.usedBy != null)
        assertEquals(BigDecimal("0.49"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        assertEquals(chosen.amountTo, state.fiatWalletsOf(account).single { it.currencyCode == "EUR" }.balance)
        assertEquals("BTC", closeTheResult(exchange, result).first())
    }

    /**
     * Swaps [amount] up to the provider's page, which the web view opens, and follows its Pay link (as
     * [link] gives it) as the page would: the web view client's URL callback. Gives the web view's
     * result code and the screen the exchange screen opens on it.
     */
    @Suppress("DEPRECATION")
    private fun payOnThePage(exchange: ExchangeActivity, swap: SwapFragment, amount: String, link: (String) -> String): Pair<Int, Intent> {
        val quotes = backend.server.state.market.quotes.size
        editText(swap.binding.sellEditLayout).setText(amount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        idleUntil { backend.server.state.market.quotes.size > quotes && swap.binding.swapButton.isEnabled }
        swap.binding.swapButton.performClick()
        idleUntil { swap.childFragmentManager.fragments.any { it is SwapReviewOrderBottomSheet && it.view != null } }
        (swap.childFragmentManager.fragments.filterIsInstance<SwapReviewOrderBottomSheet>().single().binding as BottomSheetSwapRreviewBinding)
            .confirmButtonView.performClick()
        val pageIntent = started(exchange, ExchangeWebViewActivity::class.java.name)
        val url = pageIntent.getStringExtra("url")!!
        assertTrue(url.startsWith(backend.server.url + "provider/pay"))
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(URL(url).readText())!!.groupValues[1]

        val web = Robolectric.buildActivity(ExchangeWebViewActivity::class.java, pageIntent).setup().also { screens += it }.get()
        val webView = web.supportFragmentManager.fragments.filterIsInstance<ExchangeWebViewFragment>().single().binding.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link(pay))
        idleUntil { web.isFinishing }
        val code = shadowOf(web).resultCode
        shadowOf(exchange).receiveResult(pageIntent, code, shadowOf(web).resultIntent ?: Intent())
        return code to started(exchange, ResultActivity::class.java.name)
    }

    /** Opens the result screen [result] that [exchange] started: what it shows; its button closes it and hands it back, and the exchange closes. */
    private fun closeTheResult(exchange: ExchangeActivity, result: Intent): List<String> {
        val (screen, shown) = openResult(result, screens)
        click(node(screen.window.decorView, "result_button")!!)
        idleUntil { screen.isFinishing }
        shadowOf(exchange).receiveResult(result, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idleUntil { exchange.isFinishing }
        assertTrue(exchange.isFinishing)
        return shown
    }

    /** The providers' rows the list shows. */
    private fun rows(list: RecyclerView) = (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.filterIsInstance<app.providerselect.ui.Provider>()

    /**
     * A pull on [layout], which takes it only while enabled: it shows its spinner and calls its refresh listener, as
     * the view does at a pull's end (the list's nested scroll that carries the finger to it does not run under Robolectric).
     */
    private fun pull(layout: SwipeRefreshLayout) {
        assertTrue(layout.isEnabled)
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** A verified user in [country] with 0.5 BTC on the stand-in. */
    private fun account(email: String, country: String) = backend.signIn(email).also { account ->
        account.firstName = "Ana"
        account.countryAlpha3 = country
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.run { book(walletFor(account, "BTC").uuid, "DEPOSIT", BigDecimal("0.5")) }
    }

    /** The dashboard's Swap: the exchange screen with its swap form on bitcoin to ether. */
    private fun openTheSwap(): Pair<ExchangeActivity, SwapFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        // The dashboard's list shows its balance card; the actions row below it comes into view on a scroll.
        idleUntil { tagged("dashboard_balance_card") != null }
        windowNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        idleUntil { swapButton() != null }
        swapButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var exchangeIntent: Intent? = null
        idleUntil {
            generateSequence { shadowOf(main).nextStartedActivity }
                .forEach { if (it.component?.className == ExchangeActivity::class.java.name) exchangeIntent = it }
            exchangeIntent != null
        }
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, exchangeIntent).setup().also { screens += it }.get()
        val swap = exchange.supportFragmentManager.fragments.filterIsInstance<SwapFragment>().single()
        idleUntil { swapState(swap).availableBalance.isNotEmpty() && swapState(swap).receiveCurrency != null }
        assertEquals("BTC" to "ETH", swapState(swap).sellCurrency?.systemCode to swapState(swap).receiveCurrency?.systemCode)

        return exchange to swap
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Ends the screens (their view models' scopes with the quote's countdown) and runs the main looper
     * dry: its dispatcher is one per test JVM, and a task left queued would never run (see CardPaymentJobTest).
     */
    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        backend.server.state.providerPages = false
        backend.server.state.quoteProviders = listOf("STAND_IN")
        releaseSocket()
    }

    private fun swapButton() = tagged("dashboard_swap")

    /** [view] or the first view under it that takes a tap. */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun swapState(swap: SwapFragment) = swap.getViewModel().stateFlow.value as SwapState

    private fun editText(view: View): EditText = if (view is EditText) view
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { i -> runCatching { editText(view.getChildAt(i)) }.getOrNull() }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
