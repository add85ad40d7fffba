package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The card payment job from the start: a signed-in user's card payment screen, opened as the buy flow
 * opens it (card, the crypto wallet, the amount), takes a card through the card component; the payment
 * session is paid on the backend and the buy's success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardPaymentJobTest {

    private lateinit var controller: ActivityController<PaymentActivity>

    @Test
    fun aCardEnteredOnThePaymentScreenPaysTheBuy() {
        val account = backend.signIn("buyer@example.com")
        afterSessionStart { }
        val wallet = backend.server.state.walletsOf(account).first()

        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("pay.method", PaymentMethodName.card.value)
            .putExtra("walletUuid", wallet.uuid)
            .putExtra("fiatAmount", 50.0)
        controller = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        idleUntil { node(root, "card_number") != null }

        type(root, "card_number", "4242424242424242")
        type(root, "card_expiry", "12/35")
        type(root, "card_cvv", "123")
        node(root, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runTasksUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val payment = backend.server.state.cardPayments.values.single()
        assertEquals("APPROVED", payment.status)
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(BuySuccessActivity::class.java.name, success.component?.className)
        assertEquals(payment.transactionUuid, success.getStringExtra("transaction_uuid"))
    }

    /**
     * The screen goes, and the main looper runs what it left: Compose's main dispatcher outlives the
     * test, and a frame or task of it still queued when Robolectric clears the looper would never run,
     * so the next tests' screens would never recompose.
     */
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
