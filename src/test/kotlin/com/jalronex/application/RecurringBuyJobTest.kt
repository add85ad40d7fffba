package com.jalronex.application

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.component.AppComponentHolder
import app.di.AppComponent
import app.kyc2.DashboardFragment
import app.util3.TokenProviderImpl
import app.zenrirex.Frequency
import app.zenrirex.ZenriRexFragment
import backend.ReferenceRoutes
import backend.StoredCard
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import repositories.FeatureToggleRepository

/**
 * Recurring buys from the start (the dashboard's pre-market row, the wallet card's recurring widget). With
 * the feature's toggle off, the screen offers to tell the user when it opens: offline, "Notify me" says a
 * connection is needed; online it keeps the wish. With it on: the onboarding, the crypto's sheet, the
 * monthly frequency, the day of the month, the buy amount with that frequency, a new card, the stand-in's
 * recurring setup with the first purchase's card session, its payment and the success screen with the
 * frequency; the stand-in then lists the setup, so the dashboard's row skips the onboarding, and the bitcoin
 * card's widget opens the screen on bitcoin's frequency, whose day leads to the amount of a bitcoin buy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecurringBuyJobTest {

    @Test
    fun withTheFeatureOffNotifyMeKeepsTheWish() {
        val main = dashboard("notify@example.com", recurringBuys = false)
        scrollToAndTap("dashboard_premarket_recurring_buy")
        idleUntil { textNode("Notify me") != null }
        assertTrue(textNode("RECURRING BUYS ARE COMING SOON") != null)

        // The mistake: offline, the wish is not kept and the screen says a connection is needed.
        click(textNode("Notify me")!!)
        idleUntil { "An internet connection is required" in viewTexts(main.window.decorView) }
        assertTrue("An internet connection is required" in viewTexts(main.window.decorView))
        assertTrue(textNode("Notify me") != null)

        // The device's network comes up (the connectivity service reports it to the app's network monitor).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        click(textNode("Notify me")!!)
        idleUntil { textNode("We will let you know") != null }
        assertTrue(textNode("We will let you know") != null)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ZenriRexFragment>().single()
        assertEquals(true, screen.eventViewModel.interactor.preferences.readBoolean("rec_buy"))
    }

    @Test
    fun aMonthlyBuyOfBitcoinIsSetUpAndPaid() {
        val main = dashboard("monthly@example.com", recurringBuys = true)
        val account = backend.server.state.accountByLogin("monthly@example.com")!!
        scrollToAndTap("dashboard_premarket_recurring_buy")
        idleUntil { textNode("Create recurring buy") != null }
        assertTrue(textNode("BUY CRYPTO EVERY MONTH") != null)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ZenriRexFragment>().single()

        // The crypto's sheet, then the monthly frequency for bitcoin.
        click(textNode("Create recurring buy")!!)
        idleUntil { screen.childFragmentManager.fragments.any { it is ChooseCryptoToBuyBottomSheet } && textNode("Bitcoin") != null }
        click(textNode("Bitcoin")!!)
        idleUntil { tagged("recurring_buy_frequency_monthly") != null }
        assertTrue(textNode("BTC") != null)
        click(tagged("recurring_buy_frequency_monthly")!!)
        click(tagged("recurring_buy_frequency_continue")!!)

        // The day of the month: Confirm waits for a day.
        idleUntil { tagged("recurring_buy_day_picker_confirm") != null }
        assertTrue(tagged("recurring_buy_day_picker_confirm")!!.config.getOrNull(SemanticsProperties.Disabled) != null)
        click(textNode("15")!!)
        idleUntil { tagged("recurring_buy_day_picker_confirm")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        click(tagged("recurring_buy_day_picker_confirm")!!)

        // The buy amount with that frequency.
        val amount = started(main, ExchangeActivity::class.java.name)
        assertEquals(ExchangeType.BUY_CRYPTO, amount.getSerializableExtra("mode"))
        assertEquals("EUR" to "BTC", (amount.getSerializableExtra("currency_from") as Currency).systemCode to (amount.getSerializableExtra("currency_to") as Currency).systemCode)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, amount).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { node(root, "buy_crypto_amount_text_field") != null }
        type(root, "buy_crypto_amount_text_field", "50")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        runUntil { node(root, "buy_crypto_continue_button")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The payment options (cards only), a new card: the stand-in sets the buy up with its first purchase's session.
        val options = started(exchange, PaymentOptionsActivity::class.java.name)
        assertMonthlyOn15(options.getSerializableExtra("RECURRING_BUY_FREQUENCY"))
        val payment = Robolectric.buildActivity(PaymentOptionsActivity::class.java, options).setup().also { screens += it }.get()
        val paymentRoot = payment.window.decorView
        runUntil { node(paymentRoot, "payment_option_bank_card_option") != null }
        assertTrue(node(paymentRoot, "payment_option_transfer_button") == null)
        node(paymentRoot, "payment_option_bank_card_option")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val reviewIntent = started(payment, ExchangeActivity::class.java.name)
        val setup = backend.server.state.recurringBuys.values.single()
        val btcWallet = backend.server.state.walletFor(account, "BTC")
        assertEquals(15, setup.dayOfMonth)
        assertEquals(0, BigDecimal("50").compareTo(setup.fiatAmount))
        assertEquals(btcWallet.uuid, setup.walletUuid)

        // The review, then the card payment of the first purchase.
        val review = Robolectric.buildActivity(ExchangeActivity::class.java, reviewIntent).setup().also { screens += it }.get()
        runUntil { node(review.window.decorView, "confirm_button") != null }
        // A recurring buy's review shows its details (ZenriRexDetails): the frequency among them.
        assertTrue(viewTexts(review.window.decorView).toString(), "Repeats monthly" in viewTexts(review.window.decorView))
        node(review.window.decorView, "confirm_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val payIntent = started(review, PaymentActivity::class.java.name)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().also { screens += it }.get()
        val payRoot = pay.window.decorView
        idleUntil { node(payRoot, "card_number") != null }
        type(payRoot, "card_number", "4242424242424242")
        type(payRoot, "card_expiry", "12/35")
        type(payRoot, "card_cvv", "123")
        node(payRoot, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Paid, and the setup checked (it polls the stand-in's setup): the buy's success with the frequency.
        runTasksUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val success = shadowOf(pay).nextStartedActivity
        assertEquals(BuySuccessActivity::class.java.name, success.component?.className)
        assertMonthlyOn15(success.getSerializableExtra("recurring_buy_frequency"))
        assertEquals("APPROVED", setup.firstPayment!!.status)
        assertEquals(setup.firstPayment!!.transactionUuid, success.getStringExtra("transaction_uuid"))
        assertTrue(btcWallet.balance.signum() > 0)
        // The stand-in lists the setup to the app.
        assertFalse(runBlocking { screen.eventViewModel.interactor.isZenriRexListEmpty() })
        // The success screen: what the buy paid and got, and its frequency.
        endScreens()
        val done = Robolectric.buildActivity(BuySuccessActivity::class.java, success).setup().also { screens += it }.get()
        runUntil { node(done.window.decorView, "buy_success_frequency") != null }
        assertTrue(windowTexts().containsAll(listOf("Frequency", "Monthly", "50.00 EUR")))

        // With a recurring buy set up, the dashboard's row opens the crypto's sheet at once (no onboarding).
        endScreens()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(again.window.decorView, "dashboard_balance_card") != null }
        scrollToAndTap("dashboard_premarket_recurring_buy")
        idleUntil { fragments(again.supportFragmentManager).any { it is ChooseCryptoToBuyBottomSheet } }
        assertTrue(fragments(again.supportFragmentManager).any { it is ChooseCryptoToBuyBottomSheet })
        assertTrue(textNode("Create recurring buy") == null)

        // The bitcoin card's recurring widget opens the screen on bitcoin: its frequency step (the screens so far ended first:
        // the payment's spinner would keep the looper busy).
        endScreens()
        val card = openCard(btcWallet.uuid, screens)
        runUntil { node(card.window.decorView, "crypto_wallet_recurring_buy_widget") != null }
        clickControl(node(card.window.decorView, "crypto_wallet_recurring_buy_widget")!!)
        idleUntil { card.supportFragmentManager.fragments.any { it is ZenriRexFragment } && node(card.window.decorView, "recurring_buy_frequency_monthly") != null }
        assertTrue("BTC" in viewTexts(card.window.decorView))
        click(tagged("recurring_buy_frequency_continue")!!)
        idleUntil { textNode("1") != null }
        click(textNode("1")!!)
        idleUntil { tagged("recurring_buy_day_picker_confirm")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        click(tagged("recurring_buy_day_picker_confirm")!!)
        val cardAmount = started(card, ExchangeActivity::class.java.name)
        assertEquals("BTC", (cardAmount.getSerializableExtra("currency_to") as Currency).systemCode)
        assertEquals(1, (cardAmount.getSerializableExtra("RECURRING_BUY_FREQUENCY") as Frequency).days)
        // This time with a saved card: the stand-in sets the buy up on it, its first purchase again through a card
        // session, and the review opens.
        val stored = StoredCard(backend.server.state.uuid(), account.profileUuid, "VISA", "4242", 12, 2035, backend.server.state.now())
        backend.server.state.storedCards[stored.uuid] = stored
        val cardExchange = Robolectric.buildActivity(ExchangeActivity::class.java, cardAmount).setup().also { screens += it }.get()
        idleUntil { node(cardExchange.window.decorView, "buy_crypto_amount_text_field") != null }
        // The amount screen starts from the last buy's amounts (the buy's shared state): its estimate shows once.
        assertTrue(viewTexts(cardExchange.window.decorView).toString(), viewTexts(cardExchange.window.decorView).any { it.matches(Regex("≈ [0-9.]+ BTC")) })
        type(cardExchange.window.decorView, "buy_crypto_amount_text_field", "20")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        runUntil { node(cardExchange.window.decorView, "buy_crypto_continue_button")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        node(cardExchange.window.decorView, "buy_crypto_continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val savedOptions = started(cardExchange, PaymentOptionsActivity::class.java.name)
        val saved = Robolectric.buildActivity(PaymentOptionsActivity::class.java, savedOptions).setup().also { screens += it }.get()
        val hasCard = { n: SemanticsNode -> semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "4242" in it.text } } }
        runUntil { semanticsNodes(saved.window.decorView).any { it.config.getOrNull(SemanticsActions.OnClick) != null && hasCard(it) } }
        semanticsNodes(saved.window.decorView).last { it.config.getOrNull(SemanticsActions.OnClick) != null && hasCard(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val savedReview = started(saved, ExchangeActivity::class.java.name)
        val onCard = backend.server.state.recurringBuys.values.single { it.dayOfMonth == 1 }
        assertEquals(stored.uuid, onCard.paymentMethodUuid)
        assertTrue(onCard.firstPayment != null)
        val cardReview = Robolectric.buildActivity(ExchangeActivity::class.java, savedReview).setup().also { screens += it }.get()
        runUntil { node(cardReview.window.decorView, "confirm_button") != null }
        // The saved card goes before the setup's check (its session still pays with it): the stand-in refuses the
        // setup, and the payment ends on the failure result, not the buy's success.
        backend.server.state.storedCards.remove(stored.uuid)
        node(cardReview.window.decorView, "confirm_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowChoreographer.setPaused(true)
        val cardPay = Robolectric.buildActivity(PaymentActivity::class.java, started(cardReview, PaymentActivity::class.java.name)).setup().also { screens += it }.get()
        runUntilDebounced { node(cardPay.window.decorView, "stored_card") != null }
        node(cardPay.window.decorView, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntilDebounced { shadowOf(cardPay).peekNextStartedActivity() != null }
        ShadowChoreographer.setPaused(false)
        assertEquals("APPROVED", onCard.firstPayment!!.status)
        assertEquals(ResultActivity::class.java.name, shadowOf(cardPay).nextStartedActivity.component?.className)
    }

    private fun assertMonthlyOn15(frequency: Any?) {
        assertEquals("MONTHLY" to 15, (frequency as Frequency).value to frequency.days)
    }

    /** A signed-in user's dashboard with the pre-market on and the recurring buys' toggle [recurringBuys]. */
    private fun dashboard(email: String, recurringBuys: Boolean): MainActivity {
        val account = backend.signIn(email)
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        listOf("INVEST_PREMARKET", "CHECKOUT").forEach { backend.server.state.featureToggles[it] = 1 }
        backend.server.state.featureToggles["RECURRING_BUYS"] = if (recurringBuys) 1 else 0
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { main.supportFragmentManager.fragments.any { it is DashboardFragment } && node(main.window.decorView, "dashboard_balance_card") != null }
        return main
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Ends the screens and runs the main looper dry (see CardPaymentJobTest); lets the socket go. */
    @After
    fun endTheScreens() {
        endScreens()
        releaseSocket()
    }

    private fun endScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        screens.clear()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
