package com.jalronex.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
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
 * A transaction's details from the start: the wallet tab's bitcoin row opens the card, whose
 * transaction row opens the transaction's screen (`TransactionActivity`): its amount, status,
 * sender's address and value at the rate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransactionDetailsJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun aTransactionRowOpensItsDetails() {
        val account = backend.signIn("details@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("0.5"))
        // An on-chain transfer out, as the send books it: 0.1 BTC and its fee to an outside address.
        val receiver = state.market.addressFor(wallet.network, "outside")
        val sent = state.book(wallet.uuid, "TRANSFER", BigDecimal("-0.1001"), BigDecimal("0.0001"), extra = mapOf("receiverAddress" to receiver))
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        val details = openTransaction(openCard(wallet.uuid, controllers), "\u2212 0.10 BTC", sent.uuid)
        val screen = details.window.decorView
        runUntil { viewTexts(screen).any { it.startsWith(receiver.take(7)) } }
        val texts = viewTexts(screen)
        // The amount with its fee at today's rate, its value at the transfer's rate, its status and the receiver's address.
        assertTrue(texts.toString(), texts.containsAll(listOf("Status", "Completed", "0.1001 BTC", "Address")))
        assertTrue(texts.toString(), texts.any { it.contains("€") && it.startsWith("(") })
        assertTrue(texts.toString(), texts.any { it.startsWith(receiver.take(7)) && it.endsWith(receiver.takeLast(7)) })
    }

    @Test
    fun aTransferAwaitingItsConfirmationIsCancelled() {
        val account = backend.signIn("cancel@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("0.5"))
        val sent = state.book(wallet.uuid, "TRANSFER", BigDecimal("-0.2001"), BigDecimal("0.0001"),
            extra = mapOf("receiverAddress" to state.market.addressFor(wallet.network, "outside")))
        sent.status = "EMAIL_CONFIRMATION"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        val screen = openTransaction(openCard(wallet.uuid, controllers), "Waiting for e-mail confirmation", sent.uuid).window.decorView
        runUntil { node(screen, "cancel_transaction_button") != null }
        clickControl(node(screen, "cancel_transaction_button")!!)
        runUntil { sent.status == "CANCELED" && node(screen, "cancel_transaction_button") == null }
        assertEquals("CANCELED", sent.status)
        assertEquals(BigDecimal("0.5"), wallet.balance.stripTrailingZeros())
        assertTrue(viewTexts(screen).toString(), viewTexts(screen).contains("Canceled"))
    }

    /** Taps the card's transaction row that shows [text] (its amount or status): the details screen it starts, for [transactionUuid]. */
    private fun openTransaction(card: WalletCardActivity, text: String, transactionUuid: String): TransactionActivity {
        runUntil { card.findViewById<RecyclerView>(R.id.recycler)?.adapter?.let { it.itemCount > 2 } == true }
        card.findViewById<RecyclerView>(R.id.recycler).run { scrollToPosition(adapter!!.itemCount - 1) }
        val root = card.window.decorView
        runUntil { textView(root, text) != null }
        generateSequence(textView(root, text) ?: error(textViews(root).toString()) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        runUntil { shadowOf(card).peekNextStartedActivity() != null }
        val opened = shadowOf(card).nextStartedActivity
        assertEquals(TransactionActivity::class.java.name, opened.component!!.className)
        assertEquals(transactionUuid, opened.getStringExtra("transaction_uuid"))
        return Robolectric.buildActivity(TransactionActivity::class.java, opened).setup().also { controllers += it }.get()
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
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
