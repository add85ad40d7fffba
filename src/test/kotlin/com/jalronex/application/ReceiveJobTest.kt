package com.jalronex.application

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import backend.ReferenceRoutes
import fiatterms.FiatTermsSheet
import repositories.FeatureToggleRepository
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
 * Receiving from the start: the wallet card's Receive opens the deposit flow (`DepositActivity`),
 * which runs the VPN check, asks to confirm the wallet's network and shows the wallet's address with
 * its QR code; Copy puts the address on the clipboard, Share offers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiveJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun receiveShowsTheAddressToCopyAndShare() {
        val account = backend.signIn("receive@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val wallet = backend.server.state.walletFor(account, "BTC")
        backend.server.state.deposit(wallet.uuid, java.math.BigDecimal("0.1"))

        val card = openCard(wallet.uuid, controllers)
        val opened = tap(card, "crypto_wallet_deposit_button", DepositActivity::class.java)
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, opened).setup().also { controllers += it }.get()

        passTheVpnCheck(deposit)

        // The network confirmation, then the address with its QR code.
        runUntil { windowNodes().any { it.text() == "Send only BTC on the BITCOIN network to this address." } }
        clickControl(windowNodes().last { it.text() == "OK" })
        val root = deposit.window.decorView
        runUntil { node(root, "deposit_qr_image") != null && semanticsNodes(root).any { it.text() == wallet.address } }
        assertTrue(viewTexts(root).toString(), viewTexts(root).contains(wallet.address))

        // Copy: the address on the clipboard, and the screen says so.
        clickControl(node(root, "ic_copy")!!)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        runUntil { clipboard.primaryClip != null }
        assertEquals(wallet.address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        val copied = deposit.getString(R.string.message_copy_success)
        runUntil { windowTexts().contains(copied) }
        assertTrue(windowTexts().toString(), windowTexts().contains(copied))

        // Share: the chooser offers the address and the QR picture.
        shadowOf(deposit).clearNextStartedActivities()
        clickControl(node(root, "share")!!)
        runUntil { shadowOf(deposit).peekNextStartedActivity() != null }
        val chooser = shadowOf(deposit).nextStartedActivity
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(wallet.address))
    }

    /**
     * The deposit flow's euro wallet: the dashboard's Deposit, the wallet picker's euro row, then the fiat terms'
     * sheet; its boxes ticked ("don't show again" left off), Confirm accepts the terms on the stand-in and opens
     * the wallet's deposit screen (the sheet's second value is that box, not the terms' consent).
     */
    @Test
    fun theDepositFlowsEuroWalletOpensItsDepositOnceItsTermsAreConfirmed() {
        val account = backend.signIn("receive-euro@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.countryAlpha3 = "DEU"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        listOf("MICA_FIAT_WALLET", "EQUALS_MONEY").forEach { backend.server.state.featureToggles[it] = 1 }
        val euro = backend.server.state.openFiatWallet(account, "EUR")
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        runUntil { node(main.window.decorView, "dashboard_balance_card") != null }
        scrollToAndTap("dashboard_deposit")
        val opened = started(main, DepositActivity::class.java.name)
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, opened).setup().also { controllers += it }.get()
        passTheVpnCheck(deposit)

        runUntil { textNode("Euro") != null }
        // The wallets' sorting sheet, opened and closed, leaves nothing of its own on the deposit screen.
        val observers = (deposit.lifecycle as androidx.lifecycle.LifecycleRegistry).observerCount
        click(tagged("wallet_sort_open")!!)
        val sorting = { fragments(deposit.supportFragmentManager).filterIsInstance<app.ui.exchange.SortingBottomSheet>().singleOrNull() }
        runUntil { sorting()?.view != null }
        sorting()!!.dismiss()
        runUntil { sorting() == null }
        assertEquals(observers, (deposit.lifecycle as androidx.lifecycle.LifecycleRegistry).observerCount)

        // A search shows each list's count: one euro wallet, no crypto.
        searchField(deposit.window.decorView)!!.setText("eur")
        runUntil { textNode("0 found") != null }
        assertTrue(textNode("1 found") != null)
        click(textNode("Euro")!!)
        runUntil { deposit.supportFragmentManager.fragments.any { it is FiatTermsSheet && it.view != null } }
        val sheet = deposit.supportFragmentManager.fragments.filterIsInstance<FiatTermsSheet>().single().requireView()
        sheet.findViewById<CheckBox>(R.id.confirmationCheckBox).isChecked = true
        sheet.findViewById<CheckBox>(R.id.tcCheckBox).isChecked = true
        idleUntil { sheet.findViewById<View>(R.id.confirmButton).isEnabled }
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        val fiatDeposit = started(deposit, EvneLorActivity::class.java.name)
        assertEquals(FiatWalletId.Actual(euro.uuid), fiatDeposit.getSerializableExtra("fiat_wallet_id"))
        assertEquals(1, account.agreements["TERMS_OF_USE_FIAT"])
    }

    private fun searchField(view: View): android.widget.EditText? = view as? android.widget.EditText
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { searchField(group.getChildAt(it)) } }

    /** The deposit flow's VPN check: the result screen's check passes on a device with no VPN. */
    private fun passTheVpnCheck(deposit: DepositActivity) {
        runUntil { shadowOf(deposit).peekNextStartedActivityForResult() != null }
        val check = shadowOf(deposit).nextStartedActivityForResult
        assertEquals(ResultActivity::class.java.name, check.intent.component!!.className)
        val result = Robolectric.buildActivity(ResultActivity::class.java, check.intent).setup().also { controllers += it }.get()
        runUntil { semanticsNodes(result.window.decorView).any { it.text() == result.getString(2131887738) } }
        clickControl(semanticsNodes(result.window.decorView).first { it.text() == result.getString(2131887738) })
        runUntil { result.isFinishing }
        assertTrue(result.isFinishing)
        shadowOf(deposit).receiveResult(check.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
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
