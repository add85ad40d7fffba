package com.jalronex.application

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import com.jalronex.application.R
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.general.result.ResultActivity
import app.events.ResultModeKey
import app.events.TransactionSuccess
import com.jalronex.application.ui.main.send.SendActivity
import app.events.base.SendConfirmFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The send job from the start: a signed-in, verified user's wallet card opens the send screen, which
 * refuses a malformed address and takes an address and an amount; Continue gets the transfer's fee
 * (its charge) and the address's recipient (an unhosted wallet for an address of no customer) from the
 * backend, then the review, whose Confirm sends the transfer; the code the backend e-mails, through its link,
 * confirms it, and the transaction sent is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun aTransferFromTheWalletCardIsSentAndConfirmedByTheMailedCode() {
        val account = backend.signIn("sender@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("1"))

        // The wallet card's Send opens the send screen for the wallet.
        val card = openCard(wallet.uuid, controllers)
        runUntil { node(card.window.decorView, "crypto_wallet_send_button") != null }
        clickControl(node(card.window.decorView, "crypto_wallet_send_button")!!)
        runUntil { shadowOf(card).peekNextStartedActivity() != null }
        val send = Robolectric.buildActivity(SendActivity::class.java, shadowOf(card).nextStartedActivity).setup().also { controllers += it }.get()
        val root = send.window.decorView
        runUntil { node(root, "send_data_address_input") != null }
        // The form names what is sent: the coin, its network, the balance and the address it goes to.
        runUntil { node(root, "send_data_title")?.text() == "SEND BTC" }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("NETWORK", "BITCOIN", "BALANCE", "1.00 BTC", "Available", "Bitcoin wallet address")))

        // A malformed address: the backend's check refuses it, and the form says so.
        type(root, "send_data_address_input", "not-an-address")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        runUntil { node(root, "send_data_address_error") != null }
        assertTrue(node(root, "send_data_address_error") != null)

        val address = "bc1q" + "7".repeat(38)
        type(root, "send_data_address_input", address)
        // The amount goes in once the rate has come (its value shows under the field): a fee is asked for only after it.
        runUntil { viewTexts(root).any { it.endsWith(" EUR") } }
        assertTrue(viewTexts(root).toString(), viewTexts(root).any { it.endsWith(" EUR") })
        type(root, "send_data_amount_input", "0.01")
        // The description row opens its field, which shows what is typed; the transfer's charge carries it.
        clickControl(node(root, "send_data_description_button")!!)
        runUntil { node(root, "send_data_description_input") != null }
        type(root, "send_data_description_input", "Rent")
        assertEquals("Rent", node(root, "send_data_description_input")!!.config.getOrNull(SemanticsProperties.EditableText)?.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        runUntil { node(root, "send_data_address_error") == null && node(root, "send_data_continue")?.config?.getOrNull(SemanticsActions.OnClick) != null }
        // The total is the amount with the network fee.
        val shown = { tag: String -> node(root, tag)?.text().orEmpty().takeIf { it.endsWith(" BTC") }?.substringBefore(" ")?.let(::BigDecimal) }
        runUntil { shown("send_data_fee_amount")?.let { fee -> shown("send_data_final_amount")?.compareTo(BigDecimal("0.01") + fee) == 0 } == true }
        assertEquals(0, (BigDecimal("0.01") + shown("send_data_fee_amount")!!).compareTo(shown("send_data_final_amount")))
        // Under the amount, its value at the rate.
        assertTrue(viewTexts(root).toString(), viewTexts(root).any { it.endsWith(" EUR") && BigDecimal(it.substringBefore(" ").replace(",", "")).signum() > 0 })
        // Continue asks the backend for the transfer's fee (its charge), then for the address's recipient: for an
        // address of no customer an unhosted wallet, whose data is to be saved; the review opens, with no error shown.
        clickControl(node(root, "send_data_continue")!!)
        runUntil { node(root, "send_confirm_button") != null }
        assertEquals(null, send.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text)
        // The review's rows: the network fee, the total (the amount with the fee), then, further down, the address
        // it goes to and the coin's network.
        val fee = state.transferCharges.values.last().fee.stripTrailingZeros().toPlainString()
        val list = { semanticsNodes(root).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        val review = { semanticsNodes(list()).mapNotNull { it.text() } }
        runUntil { "Total" in review() }
        assertTrue(review().toString(), review().containsAll(listOf("Network fee", "$fee BTC", "Total", "${(BigDecimal("0.01") + BigDecimal(fee)).toPlainString()} BTC")))
        list().config[SemanticsActions.ScrollToIndex].action!!.invoke(8)
        runUntil { "Network" in review() }
        assertTrue(review().toString(), review().containsAll(listOf("Recipient wallet", "Network", "BITCOIN")))
        assertTrue(review().toString(), review().any { it.startsWith(address.take(7)) && it.endsWith(address.takeLast(7)) })
        // The toolbar's back goes a step back: the review closes on the form, whose Continue opens it again.
        send.findViewById<View>(R.id.venga_back_button).performClick()
        runUntil { send.supportFragmentManager.fragments.none { it is SendConfirmFragment } }
        assertTrue(send.supportFragmentManager.fragments.none { it is SendConfirmFragment })
        clickControl(node(root, "send_data_continue")!!)
        runUntil { node(root, "send_confirm_button") != null }

        val charge = state.transferCharges.values.last()
        // The review's Confirm sends the transfer: the backend e-mails the code that confirms it,
        // and the result screen says to check the mail.
        clickControl(node(root, "send_confirm_button")!!)
        runUntil { shadowOf(send).peekNextStartedActivity() != null }
        val checkMail = shadowOf(send).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, checkMail.component!!.className)
        assertEquals(ResultModeKey, checkMail.getSerializableExtra("mode"))
        val mail = state.sentCodes.last { it.recipient == account.email }

        // The mail's link confirms the transfer on the send screen, which then shows the transaction
        // sent. (The link reaches the send screen through DeeplinkActivity, whose routing is another
        // part's: here the send screen gets the link's values as that routing's
        // StartTransferConfirmation hands them on.)
        val uri = Uri.parse(mail.link)
        assertEquals("TRANSACTION_CONFIRMATION", uri.getQueryParameter("type"))
        val confirm = Intent(RuntimeEnvironment.getApplication(), SendActivity::class.java)
            .putExtra("code", uri.getQueryParameter("code"))
            .putExtra("otpUuid", uri.getQueryParameter("otpUuid"))
            .putExtra("walletUuid", uri.getQueryParameter("walletUuid"))
            .putExtra("transactionUuid", uri.getQueryParameter("processUuid"))
        val confirming = Robolectric.buildActivity(SendActivity::class.java, confirm).setup().also { controllers += it }.get()
        runUntil { shadowOf(confirming).peekNextStartedActivity() != null }
        val sent = shadowOf(confirming).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, sent.component!!.className)
        val transaction = state.transactions.single { it.walletUuid == wallet.uuid && it.type == "TRANSFER" }
        assertEquals(transaction.uuid, ((sent.getSerializableExtra("mode") as TransactionSuccess).transaction).uuid)

        // The backend sent it: the amount and its fee left the wallet, to the address given (the
        // transaction's amount is without its fee).
        assertEquals(address, charge.receiverAddress)
        assertEquals("Rent", charge.description)
        assertEquals(0, BigDecimal("0.01").compareTo(charge.amount))
        assertEquals(0, charge.amount.compareTo(transaction.amount))
        assertEquals(0, (BigDecimal.ONE - charge.amount - charge.fee).compareTo(wallet.balance))
    }

    /** The screens go, and the main looper runs what they left (see CardPaymentJobTest). */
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
