package com.jalronex.application

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.events.VpnCheck
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.buy.ui.BuyIntent
import app.evnelor.DepositScenario
import app.state2.CancelBuyFragment
import app.welrazo.EvneLorFragment
import com.jalronex.application.ui.main.buycrypto.cancelled.CancelledActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import backend.ReferenceRoutes
import backend.obj
import backend.StoredCard
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.R
import repositories.FeatureToggleRepository
import app.ui.shell.CryptoScenario
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The buy job from the start: a verified, signed-in user's buy of bitcoin with euros, from the trading
 * screen of bitcoin to euros (the main screen's Swap tab), whose Buy opens the exchange screen; the amount step gets the pair's
 * market order (limits, fee and the rate the socket sends), shows the least amount for too little, the
 * bitcoin a valid amount buys, and Continue opens the payment options; a new card leads to the review,
 * whose Continue checks the location (behind a VPN the VPN check opens; once it passes the payment goes
 * on) and opens the card payment of the amount into the bitcoin wallet; the stand-in's payment
 * session ends approved, the success screen opens and the wallet holds the bitcoin bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyCryptoJobTest {

    @Test
    fun aBuyOfBitcoinByCardCreditsTheBitcoinWallet() {
        val account = backend.signIn("buyer@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        backend.server.state.featureToggles["CHECKOUT"] = 1
        afterSessionStart { }

        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        // The trading screen of bitcoin to euros (from the main screen's Swap tab): its Buy.
        val intent = exchangeFromTrading("BTC/EUR", buy = true, screens)
        assertEquals(ExchangeType.BUY_CRYPTO, intent.getSerializableExtra("mode"))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { node(root, "buy_crypto_amount_text_field") != null }

        // Too little: the market order's least amount (10 euros' worth) is shown and Continue stays off.
        type(root, "buy_crypto_amount_text_field", "5")
        // The quote follows the amount once the typing has paused (the screen's 200 ms debounce, on the main looper's clock).
        runUntilDebounced { node(root, "buy_crypto_amount_error") != null }
        // The amount is formatted left to right (a U+202D mark before the symbol).
        assertEquals("The minimum amount is €10.00", text(root, "buy_crypto_amount_error").replace("\u202D", ""))
        assertEquals(false, node(root, "buy_crypto_continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null)

        type(root, "buy_crypto_amount_text_field", "50")
        runUntilDebounced { node(root, "buy_crypto_amount_error") == null && node(root, "buy_crypto_continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        val estimate = text(root, "buy_crypto_estimated_amount")
        node(root, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val options = started(exchange, PaymentOptionsActivity::class.java.name)
        val buyIntent = options.getSerializableExtra("buy_intent") as BuyIntent
        assertEquals(BigDecimal("50"), buyIntent.amountFrom)
        assertEquals("BTC", buyIntent.currencyTo.systemCode)

        // The payment options: a new card.
        val payment = Robolectric.buildActivity(PaymentOptionsActivity::class.java, options).setup().also { screens += it }.get()
        val paymentRoot = payment.window.decorView
        runUntil { node(paymentRoot, "payment_option_bank_card_option") != null }
        node(paymentRoot, "payment_option_bank_card_option")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val reviewIntent = started(payment, ExchangeActivity::class.java.name)
        assertEquals(ExchangeType.BUY_CRYPTO_REVIEW, reviewIntent.getSerializableExtra("mode"))

        // The review (BuyCryptoViewModel): Continue checks the location first; behind a VPN the VPN check's screen opens.
        val review = Robolectric.buildActivity(ExchangeActivity::class.java, reviewIntent).setup().also { screens += it }.get()
        val reviewRoot = review.window.decorView
        runUntil { node(reviewRoot, "confirm_button") != null }
        // The first commit's review (ReviewComposables): its summary's rows show the fee (the stand-in's card fee quoted
        // for the 50 euros: 2.9%, at least 0.99, in euros), the payment option (a card) and the bitcoin the amount buys, in that order.
        val shown = viewTexts(reviewRoot)
        assertTrue(shown.toString(), shown.indexOf("\u202D€1.45") in 0 until shown.indexOf("Card") && shown.indexOf("Card") < shown.indexOf(estimate))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) })
        node(reviewRoot, "confirm_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val vpnCheck = started(review, ResultActivity::class.java.name)
        assertEquals(VpnCheck(VpnCheckScenario.OPERATIONS), vpnCheck.getSerializableExtra("mode"))

        // The VPN off, the check's screen returns: Continue's payment goes on, the card payment of the amount into the bitcoin wallet opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(review).receiveResult(vpnCheck, Activity.RESULT_OK, Intent())
        val payIntent = started(review, PaymentActivity::class.java.name)
        val btcWallet = backend.server.state.walletFor(account, "BTC")
        assertEquals(btcWallet.uuid, payIntent.getStringExtra("walletUuid"))
        assertEquals(50.0, payIntent.getDoubleExtra("fiatAmount", 0.0), 0.0)
        // Back on the review, its top bar's close leaves the buy for the main screen.
        node(reviewRoot, "close_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        started(review, MainActivity::class.java.name)
        assertTrue(review.isFinishing)

        // The card payment (as CardPaymentJobTest): the stand-in's session ends approved, the success screen follows.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().also { screens += it }.get()
        val payRoot = pay.window.decorView
        idleUntil { node(payRoot, "card_number") != null }
        type(payRoot, "card_number", "4242424242424242")
        type(payRoot, "card_expiry", "12/35")
        type(payRoot, "card_cvv", "123")
        node(payRoot, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runTasksUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val success = shadowOf(pay).nextStartedActivity
        assertEquals(BuySuccessActivity::class.java.name, success.component?.className)
        val cardPayment = backend.server.state.cardPayments.values.single()
        assertEquals("APPROVED", cardPayment.status)
        assertEquals(cardPayment.transactionUuid, success.getStringExtra("transaction_uuid"))
        // The stand-in paid 50 euros into the bitcoin wallet, which now holds what they bought.
        assertEquals(btcWallet.uuid, cardPayment.wallet.uuid)
        assertEquals(0, BigDecimal("50").compareTo(cardPayment.fiatAmount))
        assertTrue(btcWallet.balance.signum() > 0)
    }

    /**
     * A buy from the dashboard's Buy paid with a saved card: the coin picker's bitcoin, 35 euros, the payment options'
     * saved card; the review shows each row's value under its label; the card payment pays with the saved card,
     * the stand-in's session ends approved, the success screen opens for the bitcoin wallet, which holds the bitcoin.
     */
    @Test
    fun aBuyFromTheDashboardPaidWithASavedCard() {
        val account = backend.signIn("saved-card-buyer@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        state.featureToggles["CHECKOUT"] = 1
        val card = StoredCard(state.uuid(), account.profileUuid, "VISA", "4242", 12, 2035, state.now())
        state.storedCards[card.uuid] = card
        state.featureToggles["QUICK_BUY_FLOW"] = 1
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(main.window.decorView, "dashboard_balance_card") != null }
        scrollToAndTap("dashboard_buy")
        val picker = { fragments(main.supportFragmentManager).filterIsInstance<ChooseCryptoToBuyBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        runUntil { picker()?.let { root -> semanticsNodes(root).any { it.text() == "Bitcoin" } } == true }
        clickControl(semanticsNodes(picker()!!).first { it.text() == "Bitcoin" })
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, started(main, ExchangeActivity::class.java.name)).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { node(root, "buy_crypto_amount_text_field") != null }
        type(root, "buy_crypto_amount_text_field", "35")
        runUntilDebounced { node(root, "buy_crypto_continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        val estimate = text(root, "buy_crypto_estimated_amount")
        node(root, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val payment = Robolectric.buildActivity(PaymentOptionsActivity::class.java, started(exchange, PaymentOptionsActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { semanticsNodes(payment.window.decorView).any { it.text() == "**** 4242" } }
        clickControl(semanticsNodes(payment.window.decorView).first { it.text() == "**** 4242" })
        val review = Robolectric.buildActivity(ExchangeActivity::class.java, started(payment, ExchangeActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { node(review.window.decorView, "confirm_button") != null }
        // Each of the review's labels over its value: the amount paid, the saved card, the bitcoin it buys.
        val shown = viewTexts(review.window.decorView)
        val under = { label: String -> shown.getOrNull(shown.indexOf(label) + 1) }
        assertEquals(shown.toString(), listOf("\u202D€35", "**** 4242", estimate), listOf(under("You sell"), under("Payment method"), under("You get")))
        // Its heading names the balance the bitcoin goes to; its fee (the stand-in's 2.9% of the 35 euros) is in euros.
        assertEquals(listOf("TO YOUR BTC BALANCE", "\u202D€1.02"), listOf(shown.first { it.endsWith(" BALANCE") }, under("Fee")))
        node(review.window.decorView, "confirm_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val payIntent = started(review, PaymentActivity::class.java.name)
        assertEquals(card.uuid, payIntent.getStringExtra("paymentMethodUuid"))

        // The payment screen's spinner turns until the saved card's component shows: its frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().also { screens += it }.get()
        val payRoot = pay.window.decorView
        runUntilDebounced { node(payRoot, "stored_card") != null }
        node(payRoot, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntilDebounced { shadowOf(pay).peekNextStartedActivity() != null }
        ShadowChoreographer.setPaused(false)
        val success = shadowOf(pay).nextStartedActivity
        assertEquals(BuySuccessActivity::class.java.name, success.component?.className)
        val btcWallet = state.walletFor(account, "BTC")
        assertEquals(btcWallet.uuid, success.getStringExtra("wallet_uuid"))
        assertEquals(true, success.getBooleanExtra("is_card_saved", false))
        assertEquals("APPROVED", state.cardPayments.values.single { it.account === account }.status)
        assertTrue(btcWallet.balance.signum() > 0)
    }

    /**
     * A buy by bank transfer, cancelled on its deposit: the user has begun a buy of bitcoin (its acquisition
     * flow, not yet ordered); the amount, the payment options' bank transfer and the review's Continue order it
     * (the stand-in's flow waits for the euros) and open the deposit into the euro wallet, whose cancel button
     * asks whether to cancel (`CancelBuyFragment`): "go back" keeps the order, Confirm cancels it on the
     * stand-in and opens the cancelled screen.
     */
    @Test
    fun aBuyByBankTransferIsCancelledOnItsDeposit() {
        val account = backend.signIn("bank-buyer@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        state.featureToggles["CHECKOUT"] = 1
        state.openFiatWallet(account, "EUR")
        val flow = obj("uuid" to "flow-2", "profileUuid" to account.profileUuid, "flowType" to "QUICK_BUY", "status" to "GET_STARTED",
            "sourceAmount" to 50, "sourceCurrency" to "EUR", "targetCurrency" to "BTC", "targetNetwork" to "BITCOIN")
        state.acquisitionFlows += flow
        afterSessionStart { }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }

        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, exchangeFromTrading("BTC/EUR", buy = true, screens)).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { node(root, "buy_crypto_amount_text_field") != null }
        type(root, "buy_crypto_amount_text_field", "50")
        runUntilDebounced { node(root, "buy_crypto_continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val payment = Robolectric.buildActivity(PaymentOptionsActivity::class.java, started(exchange, PaymentOptionsActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { node(payment.window.decorView, "payment_option_transfer_button") != null }
        clickControl(node(payment.window.decorView, "payment_option_transfer_button")!!)
        val review = Robolectric.buildActivity(ExchangeActivity::class.java, started(payment, ExchangeActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { node(review.window.decorView, "confirm_button") != null }
        node(review.window.decorView, "confirm_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val depositIntent = started(review, EvneLorActivity::class.java.name)
        assertEquals(DepositScenario.BUY_CRYPTO, depositIntent.getSerializableExtra("scenario"))
        assertEquals("WAIT_FOR_FUNDS", flow.get("status").asString)

        // The deposit's cancel button asks first; going back keeps the order.
        val deposit = Robolectric.buildActivity(EvneLorActivity::class.java, depositIntent).setup().also { screens += it }.get()
        val sheet = { fragments(deposit.supportFragmentManager).filterIsInstance<CancelBuyFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView }
        idleUntil { fragments(deposit.supportFragmentManager).any { it is EvneLorFragment } }
        deposit.findViewById<android.view.View>(R.id.bottomPadding).performClick()
        runUntil { sheet()?.let { node(it, "buy_btc_cancel_go_back_button") } != null }
        clickControl(node(sheet()!!, "buy_btc_cancel_go_back_button")!!)
        idleUntil { sheet() == null }
        assertEquals("WAIT_FOR_FUNDS", flow.get("status").asString)
        deposit.findViewById<android.view.View>(R.id.bottomPadding).performClick()
        runUntil { sheet()?.let { node(it, "buy_btc_cancel_confirm_button") } != null }
        clickControl(node(sheet()!!, "buy_btc_cancel_confirm_button")!!)
        started(deposit, CancelledActivity::class.java.name)
        assertEquals("CANCELED", flow.get("status").asString)
    }

    /**
     * The buy's other branches: an unverified user's Continue on the amount step asks for the
     * verification; once verified, a buy waiting for its deposit makes the trading screen's Buy open the
     * waiting deposit screen; the wallet card's Buy opens the amount step for the wallet's coin, the
     * dashboard's Buy (through its coin picker) the amount step for the coin picked.
     */
    @Test
    fun theBuysOtherBranches() {
        val account = backend.signIn("unverified-buyer@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        val btcWallet = state.walletFor(account, "BTC")
        // Quick buy and sell on: the wallet card shows its Buy.
        listOf("QUICK_BUY_FLOW", "SELL_FLOW").forEach { state.featureToggles[it] = 1 }
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }

        // Not verified (the stand-in's fiat access says KYC_NOT_VERIFIED, which the buy lets pass): Continue asks for the verification.
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, exchangeFromTrading("BTC/EUR", buy = true, screens)).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { node(root, "buy_crypto_amount_text_field") != null }
        type(root, "buy_crypto_amount_text_field", "50")
        runUntilDebounced { node(root, "buy_crypto_continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(CryptoScenario.BUY_CRYPTO, started(exchange, GetVerifiedActivity::class.java.name).getSerializableExtra("scenario"))

        // Verified now, with a buy of bitcoin waiting for its euros: the trading screen's Buy opens the waiting deposit screen.
        account.firstName = "Ana"
        state.acquisitionFlows += obj("uuid" to "flow-1", "profileUuid" to account.profileUuid, "flowType" to "QUICK_BUY", "status" to "WAIT_FOR_FUNDS",
            "sourceAmount" to 50, "sourceCurrency" to "EUR", "targetCurrency" to "BTC", "targetNetwork" to "BITCOIN")
        exchangeFromTrading("BTC/EUR", buy = true, screens, WaitingDepositActivity::class.java)
        state.acquisitionFlows.clear()

        // The wallet card's Buy: the amount step for euros into bitcoin.
        val card = openCard(btcWallet.uuid, screens)
        runUntil { viewTexts(card.window.decorView).contains("0.00 BTC") }
        // The action buttons' row, laid out as the phone's screen lays it out.
        row(card.findViewById(R.id.recycler), 1)
        val buy = tap(card, "crypto_wallet_buy_button", ExchangeActivity::class.java)
        assertEquals(ExchangeType.BUY_CRYPTO, buy.getSerializableExtra("mode"))
        val fromCard = Robolectric.buildActivity(ExchangeActivity::class.java, buy).setup().also { screens += it }.get()
        idleUntil { node(fromCard.window.decorView, "buy_crypto_amount_text_field") != null }
        assertEquals("EUR" to "BTC", (buy.getSerializableExtra("currency_from") as Currency).systemCode to (buy.getSerializableExtra("currency_to") as Currency).systemCode)

        // The dashboard's Buy: the coin picker, then the amount step for euros into the coin picked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(main.window.decorView, "dashboard_balance_card") != null }
        scrollToAndTap("dashboard_buy")
        val picker = { fragments(main.supportFragmentManager).filterIsInstance<ChooseCryptoToBuyBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        runUntil { picker()?.let { root -> semanticsNodes(root).any { it.text() == "Ethereum" } } == true }
        clickControl(semanticsNodes(picker()!!).first { it.text() == "Ethereum" })
        val fromDashboard = Robolectric.buildActivity(ExchangeActivity::class.java, started(main, ExchangeActivity::class.java.name)).setup().also { screens += it }.get()
        idleUntil { node(fromDashboard.window.decorView, "buy_crypto_amount_text_field") != null }
        assertTrue(node(fromDashboard.window.decorView, "buy_crypto_amount_text_field") != null)
    }

    /**
     * While the market trades no swaps, the main screen's swap tab offers the buy instead: its Confirm runs
     * the buy's checks and opens the coin picker, whose pick opens the exchange's buy of that coin with euros.
     */
    @Test
    fun theSwapTabBuysWhileSwapsArePaused() {
        val account = backend.signIn("swap-buyer@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        // Swaps are off: the trading pairs hold only the euro's.
        backend.server.state.market.cryptoToCrypto = false
        try {
            afterSessionStart { }
            ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
            runUntil { node(main.window.decorView, "dashboard_balance_card") != null }
            // The tab bar's swap tab (home, swap, wallet, earn).
            click(node(main.binding.bottomCompose, "bottom_bar_swap")!!)
            runUntil { textNode("Confirm") != null }
            click(textNode("Confirm")!!)
            val buy = buyPicked(main)
            // The main screen ends first, so its progress no longer keeps the looper busy.
            screens.forEach { it.pause().stop().destroy() }
            screens.clear()
            val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, buy).setup().also { screens += it }.get()
            idleUntil { node(exchange.window.decorView, "buy_crypto_amount_text_field") != null }
            assertTrue(node(exchange.window.decorView, "buy_crypto_amount_text_field") != null)
        } finally {
            backend.server.state.market.cryptoToCrypto = true
        }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun text(root: android.view.View, tag: String) =
        semanticsNodes(node(root, tag)!!).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text }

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

/**
 * Picks Ethereum in the buy's coin picker that [main] shows (the checks' progress keeps the looper busy: its
 * tasks run one by one, the picker laid out between): the exchange's buy screen for ether from euros, which it started.
 */
fun buyPicked(main: MainActivity): android.content.Intent {
    val picker = { fragments(main.supportFragmentManager).filterIsInstance<ChooseCryptoToBuyBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
    runTasksUntil { picker()?.let { root -> composeRoots(root).forEach { it.measureAndLayoutForTest() }; semanticsNodes(root).any { it.text() == "Ethereum" } } == true }
    clickControl(semanticsNodes(picker()!!).first { it.text() == "Ethereum" })
    runTasksUntil { shadowOf(main).peekNextStartedActivity() != null }
    val buy = shadowOf(main).nextStartedActivity
    assertEquals(ExchangeActivity::class.java.name, buy.component?.className)
    assertEquals(ExchangeType.BUY_CRYPTO, buy.getSerializableExtra("mode"))
    assertEquals("EUR" to "ETH", (buy.getSerializableExtra("currency_from") as Currency).systemCode to (buy.getSerializableExtra("currency_to") as Currency).systemCode)
    return buy
}
