package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponentHolder
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.mediators.WalletMediator
import counterparty.TransactionCounterpartyFragment
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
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
 * The send job from the start: a signed-in user's send screen, opened as the wallet card opens it
 * (the wallet in its extras), takes an address and an amount; Continue gets the transfer's fee
 * (its charge) from the backend, and an address of no customer leads to the recipient's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendJobTest {

    private lateinit var controller: ActivityController<SendActivity>

    @Test
    fun anAddressAndAmountEnteredOnTheSendScreenAreSentWithTheBackendsFee() {
        val account = backend.signIn("sender@example.com")
        val wallet = backend.server.state.openCryptoWallet(account, "BTC", "BITCOIN")
        backend.server.state.deposit(wallet.uuid, BigDecimal("1"))
        val walletData = afterSessionStart {
            (AppComponentHolder.instance.context as app.di.AppComponent).walletService.get().let { it as WalletMediator }
                .getWallet(wallet.uuid).first()
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), SendActivity::class.java)
            .putExtra("wallet_data", walletData)
        controller = Robolectric.buildActivity(SendActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        idleUntil { node(root, "send_data_address_input") != null }

        val address = "bc1q" + "7".repeat(38)
        type(root, "send_data_address_input", address)
        type(root, "send_data_amount_input", "0.01")
        // Continue asks the backend for the transfer's fee; its charge for an address no customer
        // holds leads to the recipient's details (the counterparty step) before the review.
        node(root, "send_data_continue")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { controller.get().supportFragmentManager.fragments.any { it is TransactionCounterpartyFragment } }

        val charge = backend.server.state.transferCharges.values.single()
        assertEquals(address, charge.receiverAddress)
        assertEquals(0, BigDecimal("0.01").compareTo(charge.amount))
        assertEquals(wallet.uuid, charge.wallet.uuid)
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is TransactionCounterpartyFragment })
    }

    /** The screen goes, and the main looper runs what it left (see CardPaymentJobTest). */
    @After
    fun endTheScreen() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
