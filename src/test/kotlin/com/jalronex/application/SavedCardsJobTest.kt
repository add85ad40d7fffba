package com.jalronex.application

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.buy.ui.BuyIntent
import app.removecards.RemoveCardsBottomSheet
import backend.StoredCard
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The saved-cards job from the start: a signed-in user with two cards saved on the backend opens the
 * buy flow's payment options, which list them; the remove-cards sheet removes the one picked, on the
 * backend, and the other stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedCardsJobTest {

    @Test
    fun aSavedCardPickedInTheRemoveCardsSheetIsRemoved() {
        val account = backend.signIn("cards@example.com")
        val state = backend.server.state
        val kept = StoredCard(state.uuid(), account.profileUuid, "VISA", "4242", 12, 2035, state.now())
        val removed = StoredCard(state.uuid(), account.profileUuid, "MASTERCARD", "4444", 11, 2034, state.now())
        // Both cards belong to the signed-in profile, so the options screen should list both.
        listOf(kept, removed).forEach { state.storedCards[it.uuid] = it }

        val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, CountryCode.DE)
        val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false,
            Currency.Crypto.Type.REGULAR, 0, null)
        // The screen is opened directly with its buy_intent extra: euros to bitcoin for an amount
        // of 50.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentOptionsActivity::class.java)
            .putExtra("buy_intent", BuyIntent(UUID.randomUUID().toString(), eur, btc, BigDecimal("50")))
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The Mastercard's last digits appearing shows that the saved cards have loaded from the
        // backend.
        idleUntil { texts(root).any { it.contains("4444") } }
        // The failure message lists every text on the screen.
        assertTrue(texts(root).toString(), "Processing fees of 2.9% are calculated on the sum" in texts(root))

        click(root, "Add new card")
        idleUntil { activity.supportFragmentManager.fragments.any { it is RemoveCardsBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RemoveCardsBottomSheet>().single()
        // The sheet is a dialog, so its nodes sit under the dialog window's decor view, not the
        // activity's.
        val sheetRoot = sheet.requireDialog().window!!.decorView
        idleUntil { texts(sheetRoot).any { it.contains("4444") } }

        // Cards show masked, and click needs the exact text.
        click(sheetRoot, "**** 4444")
        // A selected node shows that the pick took effect before Remove is tapped.
        idleUntil { nodes(sheetRoot).any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
        click(sheetRoot, "Remove")
        // The removal is confirmed in the backend state, not on screen.
        idleUntil { removed.uuid !in state.storedCards }

        // Only the kept card's key is left.
        assertEquals(listOf(kept.uuid), state.storedCards.keys.toList())
        // The sheet shows its progress while the removal runs, then the cards that are left.
        idleUntil { texts(sheetRoot).any { it.contains("4242") } }
        assertTrue(texts(sheetRoot).any { it.contains("4242") })
        assertTrue(texts(sheetRoot).none { it.contains("4444") })
    }

    /** A user of the backend stand-in, signed in as a sign-in leaves the app (as SettingsJobTest). */


    private fun nodes(view: View) = semanticsNodes(view)

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that holds [text], as a tap on it would. */
    private fun click(view: View, text: String) {
        // A clickable node matches when it or a node under it holds exactly [text]; of several
        // matches the last is taken, and with none last() throws NoSuchElementException.
        val node: SemanticsNode = nodes(view).last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
