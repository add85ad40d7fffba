package com.jalronex.application

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper
import app.component.AppComponentHolder
import app.di.MediatorComponent
import app.wallet.WalletServiceProvider
import app.events.TransactionFailed
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.application.ui.main.settings.support.MessengerActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Links from outside the app, on a signed-in, unlocked app: each resolves (by the manifest's intent
 * filters) to the deeplink screen, which opens what the link names: the main screen's exchange tab,
 * a coin's wallet card, the transfer confirmation of a sent e-mail's link, the support chat's message
 * link, an executed order's or quick sell's result (their wallet and transaction), a card payment's
 * success (its verification by reference) and failure, a challenge (the profile on it); a wallet link
 * for a coin the user has no wallet of opens the wallet list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class DeeplinkJobTest {

    @Test
    fun linksOpenTheScreensTheyName() {
        val account = backend.signIn("links@example.com")
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent)
            .historyRepository.get() as WalletServiceProvider).authRepository
        // The app as a sign-in leaves it: its session's tokens loaded, then unlocked with the new passcode.
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        val btc = backend.server.state.walletFor(account, "BTC").uuid
        afterSessionStart { }

        val exchange = open("https://exampleapp.example/exchange")
        assertEquals(MainActivity::class.java.name to "navigation_exchange", exchange.single().component?.className to exchange.single().getStringExtra("navigation"))

        val wallet = open("https://exampleapp.example/wallet/BTC")
        assertEquals(setOf(MainActivity::class.java.name, WalletCardActivity::class.java.name), wallet.map { it.component?.className }.toSet())
        assertEquals(btc, wallet.of(WalletCardActivity::class.java).getStringExtra("wallet_uuid"))

        val confirmation = open("https://exampleapp.example/confirm?type=TRANSACTION_CONFIRMATION&code=123456&otpUuid=otp-1&walletUuid=$btc&processUuid=process-1")
        assertEquals(setOf(MainActivity::class.java.name, SendActivity::class.java.name), confirmation.map { it.component?.className }.toSet())
        assertEquals(listOf("123456", "otp-1", btc, "process-1"), listOf("code", "otpUuid", "walletUuid", "transactionUuid").map { confirmation.of(SendActivity::class.java).getStringExtra(it) })

        val chat = open("exampleapp://zendesk-message/message")
        assertEquals(setOf(MainActivity::class.java.name, MessengerActivity::class.java.name), chat.map { it.component?.className }.toSet())

        val bought = open("https://exampleapp.example/buy-order-executed?walletUuid=$btc&transactionUuid=tx-1")
        assertEquals(listOf(btc, "tx-1"), listOf("wallet_uuid", "transaction_uuid").map { bought.of(BuySuccessActivity::class.java).getStringExtra(it) })
        val sold = open("https://exampleapp.example/quick-sell-exchange-done?walletUuid=$btc&transactionUuid=tx-2")
            .of(SellSuccessActivity::class.java)
        assertEquals(listOf(SellSuccessActivity.TransactionType.Exchange, btc, "tx-2"), listOf(sold.getSerializableExtra("type"), sold.getStringExtra("wallet_uuid"), sold.getStringExtra("transaction_uuid")))
        val withdrawn = open("https://exampleapp.example/quick-sell-withdrawal-done?walletUuid=$btc&transactionUuid=tx-3")
        assertEquals(SellSuccessActivity.TransactionType.Withdrawal, withdrawn.of(SellSuccessActivity::class.java).getSerializableExtra("type"))

        assertEquals("ref-1", open("https://exampleapp.example/payment-success/ref-1").of(PaymentActivity::class.java).getStringExtra("referenceId"))
        assertEquals(TransactionFailed, open("https://exampleapp.example/payment-error").of(ResultActivity::class.java).getSerializableExtra("mode"))

        val challenge = open("https://exampleapp.example/challenges?challengeID=challenge-1").single()
        assertEquals(listOf("navigation_challenges", "challenge-1"), listOf("navigation", "challenge_uuid").map { challenge.getStringExtra(it) })

        // The OneLink host's send-crypto link (the deposit's shared address): the send screen for the coin's wallet, to the address.
        val send = open("https://links.exampleapp.example/TEMPLATE_ID/LINK_ID/send-crypto?address=bc1q-shared&currencyCode=BTC").of(SendActivity::class.java)
        assertEquals(btc to "bc1q-shared", (send.getSerializableExtra("wallet_data") as WalletData).uuid to send.getStringExtra("address"))

        // The mistake: a link to a coin the user has no wallet of opens the wallet list.
        val noWallet = open("https://exampleapp.example/wallet/XYZ")
        assertEquals(MainActivity::class.java.name to "navigation_wallet", noWallet.single().component?.className to noWallet.single().getStringExtra("navigation"))
    }

    /**
     * A link on a signed-in app that is locked (its passcode not yet entered): the deeplink screen asks
     * for the passcode (the link's route as its request code); a wrong one says so, the right one (the
     * biometrics offer declined) opens what the link names.
     */
    @Test
    fun aLinkOnALockedAppAsksForThePasscodeFirst() {
        backend.signIn("locked@example.com")
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent)
            .historyRepository.get() as WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        auth.localLogout()
        afterSessionStart { }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://exampleapp.example/exchange"))
        val screen = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().also { screens += it }.get()
        val root = screen.window.decorView
        runUntil { node(root, "pin_key_1") != null }
        // The mistake: a wrong passcode, and the entry says so.
        "111111".forEach { clickControl(node(root, "pin_key_$it")!!) }
        runUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Wrong passcode. Enter it again.", screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        "123456".forEach { clickControl(node(root, "pin_key_$it")!!) }
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals("navigation_exchange", started(screen, MainActivity::class.java.name).getStringExtra("navigation"))
    }

    @Test
    fun aLinkOnASignedOutAppOpensTheWelcomeScreen() {
        val welcome = open("https://exampleapp.example/exchange").single()
        assertEquals(AuthWelcomeActivity::class.java.name, welcome.component?.className)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    private fun open(link: String) = openLink(link, screens)

    private fun List<Intent>.of(screen: Class<*>) = single { it.component?.className == screen.name }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
