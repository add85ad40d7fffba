package com.jalronex.application

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import app.component.AppComponentHolder
import app.config.AnalyticsChannel
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.transaction.fiat.FiatTransactionActivity
import com.jalronex.application.ui.main.wallet.fiat.FiatWalletActivity
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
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
import org.robolectric.shadows.ShadowDialog

/**
 * The fiat wallet from the start: the wallet tab's euro row opens the wallet (`FiatWalletActivity`), which
 * shows its bank account and its transactions from the backend; a transaction opens its details; Withdraw, for a
 * wallet not yet active, asks for a deposit first; Deposit (after the deposit's info) opens the deposit screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiatWalletJobTest {

    private val screens = mutableListOf<ActivityController<*>>()

    @Test
    fun theEuroRowShowsTheHistoryATransactionsDetailsAndTheDeposit() {
        val account = backend.signIn("euro@example.com")
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.openFiatWallet(account, "EUR")
        wallet.whitelist["iban-1"] = "DE89370400440532013000"
        wallet.defaultWhitelistUuid = "iban-1"
        val deposit = state.book(wallet.uuid, "DEPOSIT", BigDecimal("250"), description = "Salary",
            extra = mapOf("senderAddress" to "DE02120300000000202051"))
        offlineAnalytics()
        afterSessionStart { }

        val fiat = openFiatWallet()
        val root = fiat.window.decorView
        // The wallet's title, its bank account and the deposit under its day.
        runUntil { viewTexts(root).any { it.contains("250") } }
        val shown = viewTexts(root)
        assertTrue(shown.toString(), shown.any { it.contains("Euro") })
        assertTrue(shown.toString(), shown.any { it.contains("DE89 3704 0044 0532 0130 00") })
        assertTrue(shown.toString(), shown.any { it.contains("Today") })

        // The deposit opens its details.
        clickControl(semanticsNodes(root).first { it.text().orEmpty().contains("250") })
        val details = started(fiat, FiatTransactionActivity::class.java.name)
        assertEquals(deposit.uuid, (details.getSerializableExtra("transaction") as FiatTransactionData).uuid)
        val transaction = Robolectric.buildActivity(FiatTransactionActivity::class.java, details).setup().also { screens += it }.get()
        val detailsRoot = transaction.window.decorView
        runUntil { viewTexts(detailsRoot).contains("Salary") }
        assertTrue(viewTexts(detailsRoot).toString(), viewTexts(detailsRoot).containsAll(listOf("Completed", "Salary", "250", deposit.uuid)))

        // Withdraw, while the wallet has no IBAN of its own yet (the backend has not activated it): the
        // deposit-first sheet, whose Deposit starts the deposit's checks; its info, closed, opens nothing.
        clickControl(node(root, "fiat_wallet_withdraw_main")!!)
        runUntil { textNode("Make a deposit first") != null }
        click(windowNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "make_first_deposit_button" })
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().cancel()
        idleUntil { true }
        assertEquals(null, shadowOf(fiat).peekNextStartedActivity())
        // Deposit: the verified profile's checks, the deposit's info (its Continue accepts the fiat terms), then the
        // deposit screen for this wallet.
        clickControl(node(root, "fiat_wallet_deposit_main")!!)
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val depositScreen = started(fiat, EvneLorActivity::class.java.name)
        assertEquals(FiatWalletId.Actual(wallet.uuid), depositScreen.getSerializableExtra("fiat_wallet_id"))
    }

    /** The main screen's wallet tab, its euro row: the fiat wallet it opens. */
    private fun openFiatWallet(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_wallet")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        runUntil { windowNodes().any { it.text() == "Euro" } }
        clickControl(windowNodes().first { it.text() == "Euro" })
        val opened = started(main, FiatWalletActivity::class.java.name)
        return Robolectric.buildActivity(FiatWalletActivity::class.java, opened).setup().also { screens += it }.get()
    }

    @After
    fun endTheScreens() {
        AnalyticsChannel.instance = null
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
