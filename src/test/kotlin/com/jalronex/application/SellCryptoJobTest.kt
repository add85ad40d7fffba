package com.jalronex.application

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.InspectableValue
import app.component.AppComponentHolder
import app.di.AppComponent
import app.di.ParentState
import app.di.MediatorComponent
import app.wallet.WalletServiceProvider
import kotlinx.coroutines.runBlocking
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.sellcrypto.SellCryptoActivity
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity
import app.events.SellCryptoProcessing
import backend.str
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import app.ui.result.SessionMode
import com.jalronex.application.ui.main.revieworder.ReviewOrderActivity
import app.order.SellReviewFragment
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType
import java.math.BigDecimal
import java.time.Duration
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
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import org.robolectric.annotation.GraphicsMode
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.application.R
import app.exchange6.ExchangeWebViewFragment
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import java.net.URL
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.wallet.fiat.FiatWalletActivity
import repositories.FeatureToggleRepository

/**
 * The sell job from the start: a verified user with bitcoin and a euro wallet with a bank account sells
 * bitcoin for euros, from the trading screen of bitcoin to euros (the main screen's Swap tab), whose Sell
 * opens the exchange screen; the amount gets the pair's market order (limits, fee, the socket's rate,
 * the wallets), more than the balance is refused on the field, a valid amount turns Continue on, which
 * opens the sell method for the bitcoin; its bank account row lists the fiat wallet's accounts, the
 * account picked opens the review (its rows: the account, the withdrawal fee, the expected amount), whose Confirm asks for the passcode (the local authentication) and
 * places the sell order; the processing result opens, the stand-in holds the order and the balances
 * moved; the exchange's done link opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellCryptoJobTest {

    @Test
    fun aSellOfBitcoinGoesToTheBankAccount() {
        val account = backend.signIn("seller@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        // The app as a sign-in leaves it: unlocked with its passcode.
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent).historyRepository.get() as WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        state.deposit(state.walletFor(account, "BTC").uuid, BigDecimal("0.5"))
        val euros = state.openFiatWallet(account, "EUR")
        euros.whitelist["iban-1"] = "DE89370400440532013000"
        euros.defaultWhitelistUuid = "iban-1"
        // The sign-in's session start, with its balances (the fiat wallets too, as the passcode's OfferHolder loads them).
        afterSessionStart { (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get().reloadBalance() }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        // The trading screen of bitcoin to euros (from the main screen's Swap tab): its Sell.
        val intent = exchangeFromTrading("BTC/EUR", buy = false, screens)
        assertEquals(ExchangeType.SELL_CRYPTO, intent.getSerializableExtra("mode"))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { amountField(root) != null }
        // The coin sold is labelled as what the user sells (the exchange form's label for a sale).
        assertTrue(texts(root).toString(), "You sell" in texts(root) && "You get" !in texts(root))

        // More than the balance: the field says so and Continue stays off.
        enter(root, "0.6")
        runUntilDebounced { texts(root).any { it == "Insufficient balance" } }
        assertEquals(true, node(root, "continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) != null)

        // MAX: the whole balance.
        clickControl(textNode("MAX")!!)
        runUntilDebounced { amountField(root)!!.config.getOrNull(SemanticsProperties.EditableText)?.text == "0.5" }
        assertEquals("0.5", amountField(root)!!.config.getOrNull(SemanticsProperties.EditableText)?.text)

        enter(root, "0.01")
        runUntilDebounced { texts(root).none { it == "Insufficient balance" } && node(root, "continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val method = started(exchange, SellCryptoActivity::class.java.name)
        val bitcoin = method.getSerializableExtra("currency") as Currency.Crypto
        assertEquals("BTC", bitcoin.systemCode)

        // The sell method: the bank account row opens the fiat wallet's whitelist; its account, the review.
        val sell = Robolectric.buildActivity(SellCryptoActivity::class.java, method).setup().also { screens += it }.get()
        idleUntil { node(sell.window.decorView, "bank_account") != null }
        // It asks where the sale's money goes, for the coin sold.
        assertTrue("Choose how to get paid for your Bitcoin" in viewTexts(sell.window.decorView))
        clickControl(node(sell.window.decorView, "bank_account")!!)
        runUntil { textNode("IBAN: DE89 3704 0044 0532 0130 00") != null }
        // The default account, chosen, draws the checked box (its icon's painter holds ic_checkbox_checked's image).
        val painter = tagged("checkbox_image")!!.layoutInfo.getModifierInfo().firstNotNullOf { (it.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { p -> p.name == "painter" }?.value }
        val image = BitmapPainter::class.java.getDeclaredField("image").apply { isAccessible = true }.get(painter) as ImageBitmap
        assertTrue(image.asAndroidBitmap().sameAs((sell.getDrawable(R.drawable.ic_checkbox_checked) as BitmapDrawable).bitmap))
        clickControl(textNode("IBAN: DE89 3704 0044 0532 0130 00")!!)
        val reviewIntent = started(sell, ReviewOrderActivity::class.java.name)
        val review = Robolectric.buildActivity(ReviewOrderActivity::class.java, reviewIntent).setup().also { screens += it }.get()
        idleUntil { node(review.window.decorView, "sell_review_confirm") != null }
        // Its rows: the bank account picked, the stand-in's withdrawal fee and what is expected after it.
        runUntil { textNode("To DE89 3704 0044 0532 0130 00") != null && windowTexts().any { it.startsWith("\u2248 ") } }
        val rows = windowTexts().let { t -> listOf("Withdrawal fee", "Expected amount").map { t[t.indexOf(it) + 1].filter { c -> c.isDigit() || c == '.' } } }
        // The fee is the stand-in's (0.2 % of the euros, at least 1); the expected amount is the euros less the fee.
        assertEquals(BigDecimal(rows[0]), (BigDecimal(rows[0]) + BigDecimal(rows[1])).multiply(BigDecimal("0.002")).setScale(2, java.math.RoundingMode.UP).max(BigDecimal.ONE))
        // The pair's market order: the title, what the sale gives (the euros of the rows above) and the exchange's 1.5 % fee on it.
        runUntil { textNode("Sell BTC") != null }
        val gives = viewTexts(review.window.decorView).let { t -> listOf("You get", "Transaction fee").map { BigDecimal(t[t.indexOf(it) + 1].filter { c -> c.isDigit() || c == '.' }) } }
        assertTrue((BigDecimal(rows[0]) + BigDecimal(rows[1]) - gives[0]).abs() <= BigDecimal("0.01"))
        assertTrue((gives[0].multiply(BigDecimal("0.015")) - gives[1]).abs() <= BigDecimal("0.01"))
        clickControl(node(review.window.decorView, "sell_review_confirm")!!)
        // The local authentication: the passcode, then the order goes out and the processing result opens.
        val authIntent = started(review, AuthActivity::class.java.name)
        assertEquals(SessionMode.LOCAL, authIntent.getSerializableExtra("mode"))
        val passcode = Robolectric.buildActivity(AuthActivity::class.java, authIntent).setup().also { screens += it }.get()
        idleUntil { node(passcode.window.decorView, "pin_key_1") != null }
        "123456".forEach { clickControl(node(passcode.window.decorView, "pin_key_$it")!!) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The biometrics offer (Robolectric's device has biometrics), declined.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { passcode.isFinishing }
        shadowOf(review).receiveResult(authIntent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
        val processing = started(review, ResultActivity::class.java.name)
        assertEquals(SellCryptoProcessing(bitcoin), processing.getSerializableExtra("mode"))
        // The stand-in holds the sell order to the account; the bitcoin left its wallet, the euros came to the fiat wallet.
        val order = state.acquisitionFlows.single()
        assertEquals(listOf("QUICK_SELL", "0.01", "BTC", "EUR", "iban-1"), listOf("flowType", "sourceAmount", "sourceCurrency", "targetCurrency", "ibanUuid").map { order.str(it) })
        assertEquals(BigDecimal("0.49"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        assertTrue(euros.balance.signum() > 0)

        // The exchange's done link opens the sell success screen.
        val sale = state.transactions.last { it.walletUuid == state.walletFor(account, "BTC").uuid }
        val link = openLink("https://exampleapp.example/quick-sell-exchange-done?walletUuid=${sale.walletUuid}&transactionUuid=${sale.uuid}", screens)
        val success = link.single { it.component?.className == SellSuccessActivity::class.java.name }
        val done = Robolectric.buildActivity(SellSuccessActivity::class.java, success).setup().also { screens += it }.get()
        idleUntil { textNode("The operation was completed.") != null }
        assertTrue(semanticsNodes(done.window.decorView).any { it.text() == "The operation was completed." })

        // The review recreated (a turn of the device) keeps its one review, which the fragment manager restores.
        val reviewScreen = screens.single { it.get() is ReviewOrderActivity }.recreate()
        assertEquals(1, fragments((reviewScreen.get() as ReviewOrderActivity).supportFragmentManager).filterIsInstance<SellReviewFragment>().size)
    }

    /**
     * A sell with no bank account to sell to, from the wallet card's Sell (the exchange's sell of the card's
     * coin into euros): the sell method's bank account row offers the buy instead
     * (`app/buycrypto2`), whose deposit information opens the euro wallet's deposit and whose crypto choice opens
     * the exchange's buy of that coin with euros.
     */
    @Test
    fun aSellWithoutABankAccountOffersTheBuy() {
        val account = backend.signIn("no-iban-seller@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        state.deposit(state.walletFor(account, "BTC").uuid, BigDecimal("0.5"))
        val euros = state.openFiatWallet(account, "EUR")
        // Quick buy and sell on: the wallet card shows its Sell.
        listOf("QUICK_BUY_FLOW", "SELL_FLOW").forEach { state.featureToggles[it] = 1 }
        afterSessionStart {
            (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get().reloadBalance()
            ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false)
        }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        // The wallet card's Sell: the exchange's sell of the bitcoin into euros.
        val card = openCard(state.walletFor(account, "BTC").uuid, screens)
        runUntil { viewTexts(card.window.decorView).contains("0.50 BTC") }
        row(card.findViewById(R.id.recycler), 1)
        val fromCard = tap(card, "crypto_wallet_sell_button", ExchangeActivity::class.java)
        assertEquals(ExchangeType.SELL_CRYPTO, fromCard.getSerializableExtra("mode"))
        assertEquals("BTC" to "EUR", (fromCard.getSerializableExtra("currency_from") as Currency).systemCode to (fromCard.getSerializableExtra("currency_to") as Currency).systemCode)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, fromCard).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { amountField(root) != null }
        enter(root, "0.01")
        runUntilDebounced { node(root, "continue_button")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val sell = Robolectric.buildActivity(SellCryptoActivity::class.java, started(exchange, SellCryptoActivity::class.java.name)).setup().also { screens += it }.get()
        idleUntil { node(sell.window.decorView, "bank_account") != null }
        clickControl(node(sell.window.decorView, "bank_account")!!)

        // The buy in its place: the deposit information opens the euro wallet's deposit.
        runUntil { node(sell.window.decorView, "deposit_information") != null }
        clickControl(node(sell.window.decorView, "deposit_information")!!)
        assertEquals(FiatWalletId.Actual(euros.uuid), started(sell, EvneLorActivity::class.java.name).getSerializableExtra("fiat_wallet_id"))
        // Its crypto choice: the coin picker, then the exchange's buy of the coin with euros.
        clickControl(node(sell.window.decorView, "change_crypto_button")!!)
        val picker = { fragments(sell.supportFragmentManager).filterIsInstance<ChooseCryptoToBuyBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        runUntil { picker()?.let { root -> semanticsNodes(root).any { it.text() == "Ethereum" } } == true }
        clickControl(semanticsNodes(picker()!!).first { it.text() == "Ethereum" })
        val buy = started(sell, ExchangeActivity::class.java.name)
        assertEquals(ExchangeType.BUY_CRYPTO, buy.getSerializableExtra("mode"))
        assertEquals("EUR" to "ETH", (buy.getSerializableExtra("currency_from") as Currency).systemCode to (buy.getSerializableExtra("currency_to") as Currency).systemCode)
    }

    /**
     * A sale through the provider, from the wallet card's Exchange (the older sell button): the form's "You get" is the
     * quote's payout, Continue places the order on the one provider's quote with the payout method shown and its page opens; its Pay carries the
     * sale out into a euro wallet the stand-in opens, and the result screen follows for the bitcoin sold. After a new
     * start the euro row's deposit shows that wallet's IBAN.
     */
    @Test
    fun aSaleThroughTheProviderEndsOnItsResultAndItsEuroWalletHasAnIban() {
        val account = backend.signIn("provider-seller@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ana"
        account.countryAlpha3 = "DEU"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        state.deposit(state.walletFor(account, "BTC").uuid, BigDecimal("0.5"))
        val card = openCard(state.walletFor(account, "BTC").uuid, screens)
        runUntil { viewTexts(card.window.decorView).contains("0.50 BTC") }
        row(card.findViewById(R.id.recycler), 1)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, tap(card, "Exchange", ExchangeActivity::class.java)).setup().also { screens += it }.get()
        val root = exchange.window.decorView
        idleUntil { amountField(root) != null }
        val quotes = state.market.quotes.size
        enter(root, "0.02")
        // "You get": the quote's payout (its first method's amount).
        val got = { semanticsNodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }
        runUntilDebounced { state.market.quotes.size > quotes && got().isNotEmpty() }
        val quote = state.market.quotes.values.last()
        assertEquals(quote.amountTo.toDouble(), got().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0, 0.01)
        assertTrue(texts(root).toString(), "Visa" in texts(root))

        // Continue: the order on the one quote answers with the provider's page; its Pay carries the sale out.
        click(semanticsNodes(root).first { it.text() == "Continue" })
        val pageIntent = started(exchange, ExchangeWebViewActivity::class.java.name)
        // The order goes with the payout method the form shows.
        assertEquals("VISA", state.providerOrders.values.single().method)
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(URL(pageIntent.getStringExtra("url")!!).readText())!!.groupValues[1]
        val web = Robolectric.buildActivity(ExchangeWebViewActivity::class.java, pageIntent).setup().also { screens += it }.get()
        val webView = web.supportFragmentManager.fragments.filterIsInstance<ExchangeWebViewFragment>().single().binding.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pay)
        idleUntil { web.isFinishing }
        shadowOf(exchange).receiveResult(pageIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent ?: Intent())
        val result = started(exchange, ResultActivity::class.java.name)
        assertEquals("BTC", (result.getSerializableExtra("currency") as Currency).systemCode)
        assertEquals(BigDecimal("0.48"), state.walletFor(account, "BTC").balance.stripTrailingZeros())
        val euros = state.fiatWalletsOf(account).single()
        assertEquals(quote.amountTo, euros.balance)

        // A new start (its session's start and the passcode's balances store the wallets, the euro one among them): the
        // euro row's Deposit shows its IBAN.
        offlineAnalytics()
        afterSessionStart { (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get().reloadBalance() }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("navigation", "navigation_wallet")).setup().also { screens += it }.get()
        runUntil { windowNodes().any { it.text() == "Euro" } }
        clickControl(windowNodes().first { it.text() == "Euro" })
        val fiat = Robolectric.buildActivity(FiatWalletActivity::class.java, started(main, FiatWalletActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { node(fiat.window.decorView, "fiat_wallet_deposit_main") != null }
        clickControl(node(fiat.window.decorView, "fiat_wallet_deposit_main")!!)
        runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val depositIntent = started(fiat, EvneLorActivity::class.java.name)
        assertEquals(FiatWalletId.Actual(euros.uuid), depositIntent.getSerializableExtra("fiat_wallet_id"))
        val deposit = Robolectric.buildActivity(EvneLorActivity::class.java, depositIntent).setup().also { screens += it }.get()
        runUntil { euros.iban != null && euros.iban in viewTexts(deposit.window.decorView) }
        assertTrue(viewTexts(deposit.window.decorView).toString(), euros.iban != null && euros.iban in viewTexts(deposit.window.decorView))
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
        app.config.AnalyticsChannel.instance = null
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
