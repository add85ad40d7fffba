package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponentHolder
import app.di.ParentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.storage.PreferenceStorage
import app.util3.TokenProviderImpl
import backend.AuthSession
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The card payment job from the start: the app's application with the backend stand-in answering; a
 * signed-in user's card payment screen, opened as the buy flow opens it (card, the crypto wallet, the
 * amount), takes a card; the payment session is paid and the buy's success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardPaymentJobTest {

    @Test
    fun aCardEnteredOnThePaymentScreenPaysTheBuy() {
        val account = signIn("buyer@example.com")
        val wallet = backend.server.state.walletsOf(account).first()
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("pay.method", PaymentMethodName.card.value)
            .putExtra("walletUuid", wallet.uuid)
            .putExtra("fiatAmount", 50.0)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        idleUntil { node(root, "card_number") != null }

        type(root, "card_number", "4242424242424242")
        type(root, "card_expiry", "12/35")
        type(root, "card_cvv", "123")
        node(root, "card_pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val payment = backend.server.state.cardPayments.values.single()
        assertEquals("APPROVED", payment.status)
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(BuySuccessActivity::class.java.name, success.component?.className)
        assertEquals(payment.transactionUuid, success.getStringExtra("transaction_uuid"))
        // The screen goes as the success screen covers it: its spinner stops (the next tests' looper idles).
        controller.pause().stop().destroy()
    }

    /**
     * Runs the main looper's tasks one by one until [condition] holds (20 s at most): while the
     * screen's spinner turns, Robolectric's looper is never idle (each frame schedules the next).
     */
    private fun runUntil(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
    }

    /** A user of the backend stand-in, signed in as a sign-in leaves the app (as SettingsJobTest). */
    private fun signIn(email: String): backend.Account {
        val userUuid = UUID.randomUUID().toString()
        val account = backend.server.state.createAccount(
            AuthSession(UUID.randomUUID().toString(), email, "device", "en",
                Instant.now().plusSeconds(600), userUuid, false, null),
            "Secret-123",
        )
        val tokens = backend.server.state.issueTokens(account)
        val graph = AppComponentHolder.instance.context as app.di.AppComponent
        val prefs = graph.preferencesProvider.get() as PreferenceStorage
        prefs.storeValue("access_token", tokens.getValue("X-Token"))
        prefs.storeValue("refresh_token", tokens.getValue("X-Refresh-Token"))
        prefs.storeValue("profile_uuid", account.profileUuid)
        prefs.storeValue("user_uuid", userUuid)
        (graph.jwtTokenProvider.get() as TokenProviderImpl).apply {
            accessToken = tokens.getValue("X-Token")
            refreshToken = tokens.getValue("X-Refresh-Token")
        }
        // The sign-in's session start: the profile, then the crypto wallets stored on the device.
        val sessionStart = (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get()
        val started = CoroutineScope(Dispatchers.IO).async { sessionStart.startSession(); sessionStart.loadCryptoState() }
        idleUntil { started.isCompleted }
        started.getCompleted()
        return account
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View) = composeRoots(view).flatMap { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun node(view: View, tag: String): SemanticsNode? =
        nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [text] into the field tagged [tag], as the keyboard would. */
    private fun type(view: View, tag: String, text: String) {
        val editable = semanticsNodes(node(view, tag)!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idleUntil { true }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
