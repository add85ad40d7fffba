/*
 * Robolectric tests that seed accounts, wallets and transactions in the class-wide backend's
 * server state, then drive the app's activities through Compose semantics nodes and started
 * intents. Each test signs in, puts a token in the app's token provider, books transactions with a
 * chosen status and marks the two agreements, all before the first screen is built. It then opens
 * the wallet card, taps a transaction row and checks the details screen, or follows the intents it
 * starts. Every built activity goes into a shared list, which the teardown walks in reverse to
 * close them.
 */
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
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.entities.TransactionSignCancelled
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity
import com.jalronex.application.ui.main.transaction.counterparty.TransactionCounterpartyActivity
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import java.math.BigDecimal
import java.net.URL
import kotlinx.coroutines.runBlocking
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

    /**
     * Every ActivityController built here, including by helpers given this list, is added so that
     * endTheScreens can pause, stop and destroy it after each test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * A 0.5 BTC deposit followed by a transfer out of 0.1001 BTC, which is 0.1 sent plus a 0.0001
     * fee, so the card row and the details must each show that transfer.
     */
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
        // Both agreement entries are set to 1 on the account before the first screen starts, the
        // same setup every test repeats.
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // The row text uses the Unicode minus sign U+2212 and two decimals, so a hyphen or
        // "0.1001" would not match the row for the −0.1001 booking.
        val details = openTransaction(openCard(wallet.uuid, controllers), "\u2212 0.10 BTC", sent.uuid)
        val screen = details.window.decorView
        // The receiver address is what this test waits for before reading the screen's texts once.
        runUntil { viewTexts(screen).any { it.startsWith(receiver.take(7)) } }
        val texts = viewTexts(screen)
        // The amount with its fee at today's rate, its value at the transfer's rate, its status and the receiver's address.
        // The toolbar names the coin's transaction (it is opened for sends and receipts alike), the title its direction.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bitcoin transaction", "SENT BITCOIN")))
        // "0.1001 BTC" is the full booked amount, sent value plus fee, while the row showed it
        // rounded to 0.10.
        assertTrue(texts.toString(), texts.containsAll(listOf("Status", "Completed", "0.1001 BTC", "Address")))
        // The fiat value must be a text that starts with "(" and contains the euro sign.
        assertTrue(texts.toString(), texts.any { it.contains("€") && it.startsWith("(") })
        // Checking only the first and last seven characters lets the address pass whether it is
        // shown in full or shortened in the middle.
        assertTrue(texts.toString(), texts.any { it.startsWith(receiver.take(7)) && it.endsWith(receiver.takeLast(7)) })
    }

    /**
     * A staking claim booked with an APR and a FLEXIBLE staking type. Its row reads "Rewards
     * claimed" and its details title must read as claimed rewards.
     */
    @Test
    fun claimedStakingRewardsAreTitledAsClaimed() {
        val account = backend.signIn("claimed@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        val claimed = state.book(wallet.uuid, "STAKING_CLAIM_REWARDS", BigDecimal("0.01"), extra = mapOf("apr" to 5.0, "stakingType" to "FLEXIBLE"))
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        val screen = openTransaction(openCard(wallet.uuid, controllers), "Rewards claimed", claimed.uuid).window.decorView
        // The wait is on "Completed", so the title is read only after the status has loaded.
        runUntil { "Completed" in viewTexts(screen) }
        assertTrue(viewTexts(screen).toString(), "CLAIMED BITCOIN REWARDS" in viewTexts(screen))
    }

    /**
     * A 0.2001 BTC transfer held at EMAIL_CONFIRMATION. Cancelling it from the details must set
     * the server status to CANCELED, restore the balance to 0.5 and remove the cancel button.
     */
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
        // Both conditions are awaited together: the server has cancelled the transfer and the
        // screen has redrawn without the button.
        runUntil { sent.status == "CANCELED" && node(screen, "cancel_transaction_button") == null }
        assertEquals("CANCELED", sent.status)
        // stripTrailingZeros is needed because BigDecimal.equals compares scale, so for example
        // 0.5000 would not equal 0.5 though the values are the same.
        assertEquals(BigDecimal("0.5"), wallet.balance.stripTrailingZeros())
        assertTrue(viewTexts(screen).toString(), viewTexts(screen).contains("Canceled"))
    }

    @Test
    fun aDepositHeldForItsSendersDataGetsItFromItsDetails() {
        val account = backend.signIn("sender@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        val held = state.deposit(wallet.uuid, BigDecimal("0.5"), state.market.addressFor(wallet.network, "outside"))
        held.status = "AML_TRAVEL_RULE_AWAITING_USER_DATA"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // The details' on-hold block: its link opens the on-hold actions, whose button opens the counterparty screen.
        val details = openTransaction(openCard(wallet.uuid, controllers), "Deposit", held.uuid)
        // The on-hold link is waited for by its string resource, so the text in the app's
        // resources decides what is matched.
        runUntil { textNode(details.getString(R.string.transaction_on_hold_link)) != null }
        assertTrue(viewTexts(details.window.decorView).toString(), "Bitcoin transaction on hold" in viewTexts(details.window.decorView))
        click(textNode(details.getString(R.string.transaction_on_hold_link))!!)
        runUntil { textNode(details.getString(R.string.support_tx_on_hold_button)) != null }
        click(textNode(details.getString(R.string.support_tx_on_hold_button))!!)
        runUntil { shadowOf(details).peekNextStartedActivity() != null }
        val opened = shadowOf(details).nextStartedActivity
        assertEquals(TransactionCounterpartyActivity::class.java.name, opened.component!!.className)
        // The counterparty screen receives both ids under "transaction_ids", compared through
        // TransactionIds' equals.
        assertEquals(TransactionIds(wallet.uuid, held.uuid), opened.getSerializableExtra("transaction_ids"))

        // The sender: a wallet of another kind ("Other wallet", named) and the sender's name; Continue sends them.
        val counterparty = Robolectric.buildActivity(TransactionCounterpartyActivity::class.java, opened).setup().also { controllers += it }.get()
        val root = counterparty.window.decorView
        runUntil { node(root, "walletLayout") != null }
        // With no wallet and name yet, Continue is off.
        assertTrue(semanticsNodes(node(root, "continueButton")!!).any { it.config.contains(SemanticsProperties.Disabled) })
        giveTheSender(root)
        // started returns the Intent for ResultActivity that the counterparty screen launched,
        // which closeTheResult later opens.
        val result = started(counterparty, ResultActivity::class.java.name)
        assertEquals("Grace Hopper", held.counterpartyInfo?.get("fullName")?.asString)
        // After the form is sent the deposit leaves the awaiting-data status and reads PENDING.
        assertEquals("PENDING", held.status)
        // The result screen says the information was submitted; its button closes it.
        assertEquals(SUBMITTED, closeTheResult(result))
    }

    @Test
    fun theSendersFormTakesAListedWalletOrANamedOtherOneWithTheSendersName() {
        val account = backend.signIn("wallets@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        val held = state.deposit(wallet.uuid, BigDecimal("0.5"), state.market.addressFor(wallet.network, "outside"))
        held.status = "AML_TRAVEL_RULE_AWAITING_USER_DATA"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val details = openTransaction(openCard(wallet.uuid, controllers), "Deposit", held.uuid)
        runUntil { textNode(details.getString(R.string.transaction_on_hold_link)) != null }
        click(textNode(details.getString(R.string.transaction_on_hold_link))!!)
        runUntil { textNode(details.getString(R.string.support_tx_on_hold_button)) != null }
        click(textNode(details.getString(R.string.support_tx_on_hold_button))!!)
        runUntil { shadowOf(details).peekNextStartedActivity() != null }
        val opened = shadowOf(details).nextStartedActivity

        // The form, filled by [fill] on a new counterparty screen: Continue is on, and sends what the stand-in then holds.
        val hardware = details.getString(R.string.transferred_to_my_crypto_wallet_from_hardware)
        // Each call builds a new counterparty screen from the same intent, runs fill with the pick
        // and type actions, presses Continue and returns the stored fullName, platform and
        // walletType, in that order.
        fun send(fill: ((String) -> Unit, (Int, String) -> Unit) -> Unit): List<String?> {
            // Reset on every call because a previous submission moves the deposit to PENDING, as
            // the first on-hold test asserts.
            held.status = "AML_TRAVEL_RULE_AWAITING_USER_DATA"
            val screen = Robolectric.buildActivity(TransactionCounterpartyActivity::class.java, opened).setup().also { controllers += it }.get()
            val root = screen.window.decorView
            runUntil { node(root, "walletLayout") != null }
            // A lambda rather than a value, so every call reads the fields again; choosing "Other
            // wallet" adds a second text input after the screen first draws.
            val inputs = { semanticsNodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "text_input" } }
            // Opens the wallet picker, scrolls its last scrollable node down by 5000 pixels,
            // clicks the item tagged wallet_selection_item_ plus the label and waits until
            // walletLayout shows that label. For the hardware choice, the node showing the
            // add-wallet title is clicked first.
            val pick = { label: String ->
                clickControl(node(root, "walletLayout")!!)
                runUntil { textNode(screen.getString(R.string.counterparty_add_wallet_screen_title)) != null }
                if (label == hardware) click(textNode(screen.getString(R.string.counterparty_add_wallet_screen_title))!!)
                val item = { windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "wallet_selection_item_$label" } }
                idleUntil { true }
                windowNodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
                runUntil { item() != null }
                clickControl(item()!!)
                runUntil { semanticsNodes(node(root, "walletLayout")!!).any { it.text()?.startsWith(label) == true } }
            }
            // A field is typed into only when it takes text (setText would fill a read-only one too).
            val type = { index: Int, text: String ->
                runUntil { inputs().size > index }
                assertTrue(semanticsNodes(inputs()[index]).any { it.config.getOrNull(SemanticsProperties.IsEditable) == true })
                setText(inputs()[index], text)
            }
            // fill decides the order of picks and typing, which is how the cases below check that
            // fields keep their values whichever comes first.
            fill(pick, type)
            // Continue counts as enabled when no node under it carries the Disabled property.
            val enabled = { semanticsNodes(node(root, "continueButton")!!).none { it.config.contains(SemanticsProperties.Disabled) } }
            runUntil { enabled() }
            assertTrue(viewTexts(root).toString(), enabled())
            clickControl(node(root, "continueButton")!!)
            started(screen, ResultActivity::class.java.name)
            // A null stands for a field missing from the stored counterparty info, or for no info
            // at all.
            return listOf("fullName", "platform", "walletType").map { held.counterpartyInfo?.get(it)?.asString }
        }
        // A listed wallet (a hardware wallet) is named by its choice; the sender's name is typed after it.
        assertEquals(listOf("Tom\u00e1s Ruiz", hardware, "UNHOSTED"), send { pick, type -> pick(hardware); type(0, "Tom\u00e1s Ruiz") })
        // "Other wallet", named, and the sender's name: in either order, each goes where it was typed.
        assertEquals(listOf("Tom\u00e1s Ruiz", "Trezor Safe 3", "VASP"),
            send { pick, type -> type(0, "Tom\u00e1s Ruiz"); pick("Other wallet"); type(1, "Trezor Safe 3") })
        // Typing the name last, after the wallet and its platform, must still put it in fullName
        // and not in the platform field.
        assertEquals(listOf("Ada Lovelace", "Trezor Safe 3", "VASP"),
            send { pick, type -> pick("Other wallet"); type(1, "Trezor Safe 3"); type(0, "Ada Lovelace") })
    }

    @Test
    fun transactionsOnHoldOpenWhatTheyWaitFor() {
        val account = backend.signIn("onhold@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        val sender = state.market.addressFor(wallet.network, "outside")
        val held = state.deposit(wallet.uuid, BigDecimal("0.5"), sender).apply { status = "AML_TRAVEL_RULE_AWAITING_USER_DATA" }
        val unsigned = state.book(wallet.uuid, "TRANSFER", BigDecimal("-0.1001"), BigDecimal("0.0001"), extra = mapOf("receiverAddress" to sender))
            .apply { status = "AML_TRAVEL_RULE_AWAITING_SELF_HOSTED_WALLET_SIGNED" }
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }

        // Signed in as the app knows it (its session refreshed), the main screen finds them: the deposit
        // awaiting its sender's data opens the on-hold screen, the transfer awaiting its wallet's
        // signature the signing screen.
        runBlocking { ((AppComponentHolder.instance.context as AppComponent).authMediatorDelegate.get() as AuthMediator).refreshToken() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        val started = mutableListOf<Intent>()
        // generateSequence keeps taking started intents until nextStartedActivity returns null.
        // Each one taken is consumed, so they are kept in started, and the wait ends once two of
        // them carry "transactions_ids".
        runUntil { generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it }; started.count { it.hasExtra("transactions_ids") } == 2 }
        // single also asserts that exactly one intent targets each of the two screens.
        val onHold = started.single { it.component!!.className == TxOnHoldActivity::class.java.name }
        assertEquals(TransactionIds(wallet.uuid, held.uuid), onHold.getSerializableExtra("transactions_ids"))
        val sign = started.single { it.component!!.className == TransactionSignWalletActivity::class.java.name }
        assertEquals(TransactionIds(wallet.uuid, unsigned.uuid), sign.getSerializableExtra("transactions_ids"))

        // The on-hold screen shows the deposit: its amount, and its rows with the sender's address.
        val onHoldScreen = Robolectric.buildActivity(TxOnHoldActivity::class.java, onHold).setup().also { controllers += it }.get()
        val screen = onHoldScreen.window.decorView
        // The sender address is waited for before the same start-and-end check the first test
        // uses.
        runUntil { viewTexts(screen).any { it.startsWith(sender.take(7)) } }
        assertTrue(viewTexts(screen).toString(), viewTexts(screen).any { it.startsWith(sender.take(7)) && it.endsWith(sender.takeLast(7)) })

        // Its Add information asks for the sender in the same screen; Continue sends them, and the result screen says so.
        click(textNode(screen.context.getString(R.string.support_tx_on_hold_button))!!)
        // The form opens inside the on-hold screen's own view tree, so the same filling steps work
        // on its decorView.
        giveTheSender(screen)
        val result = started(onHoldScreen, ResultActivity::class.java.name)
        assertEquals("Grace Hopper", held.counterpartyInfo?.get("fullName")?.asString)
        assertEquals(SUBMITTED, closeTheResult(result))
    }

    @Test
    fun aTransferAwaitingItsWalletsSignatureIsSignedOnTheWalletsPage() {
        val account = backend.signIn("signed@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val state = backend.server.state
        val wallet = state.walletFor(account, "BTC")
        state.deposit(wallet.uuid, BigDecimal("0.5"))
        val unsigned = state.book(wallet.uuid, "TRANSFER", BigDecimal("-0.1001"), BigDecimal("0.0001"),
            extra = mapOf("receiverAddress" to state.market.addressFor(wallet.network, "outside")))
        unsigned.status = "AML_TRAVEL_RULE_AWAITING_SELF_HOSTED_WALLET_SIGNED"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val details = openTransaction(openCard(wallet.uuid, controllers), "Send", unsigned.uuid)

        // Backing out of the signing screen: the result screen says the operation was not completed.
        val cancelled = signingScreen(details).get()
        assertEquals(TransactionIds(wallet.uuid, unsigned.uuid), cancelled.intent.getSerializableExtra("transactions_ids"))
        // The first node with a click action on the signing screen is the one this test takes as
        // backing out.
        clickControl(semanticsNodes(cancelled.window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val failed = started(cancelled, ResultActivity::class.java.name)
        assertTrue(cancelled.isFinishing)
        // The result intent's "mode" extra is the TransactionSignCancelled object, compared
        // through its equals after serialization.
        assertEquals(TransactionSignCancelled, failed.getSerializableExtra("mode"))
        assertEquals(listOf("SOMETHING WENT WRONG", "The operation could not be completed. Please try again.", "Close"), closeTheResult(failed))

        // Again, and Sign: the wallet's page, whose sign link the browser follows; back in the app, the signing
        // screen finds the transfer signed and says so.
        val screen = signingScreen(details)
        val signing = screen.get()
        click(semanticsNodes(signing.window.decorView).first { it.text() == signing.getString(R.string.sign_wallet_open_app) })
        runUntil { shadowOf(signing).peekNextStartedActivity() != null }
        val opened = shadowOf(signing).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The browser intent must end with the transfer's id under /wallet-verification/. Only
        // then is the page fetched directly.
        assertTrue(opened.dataString, opened.dataString!!.endsWith("/wallet-verification/${unsigned.uuid}"))
        val page = URL(opened.dataString)
        // The regex takes the href of the element whose id is "sign", up to the next quote, and
        // URL(page, spec) resolves a relative link against the page address. Fetching that link is
        // the step after which the status is expected to be DONE.
        URL(page, Regex("id=\"sign\" href=\"([^\"]+)\"").find(page.readText())!!.groupValues[1]).readText()
        assertEquals("DONE", unsigned.status)
        assertTrue(unsigned.walletSignedAt != null)
        // Pausing and resuming the signing screen comes before the DONE result intent is expected,
        // so the screen's resume is what leads it to start that result.
        screen.pause().resume()
        assertEquals(listOf("DONE", "The operation was completed.", "Close"), closeTheResult(started(signing, ResultActivity::class.java.name)))
        assertTrue(signing.isFinishing)
        // The details read the transfer completed, with no wallet to verify.
        runUntil { "Completed" in viewTexts(details.window.decorView) }
        assertTrue(viewTexts(details.window.decorView).toString(), "Completed" in viewTexts(details.window.decorView))
        // A null lookup shows the Verify wallet link is gone once the transfer is completed.
        assertEquals(null, textNode(details.getString(R.string.verify_wallet)))
    }

    /** The details' Verify wallet: the signing screen it opens. */
    private fun signingScreen(details: TransactionActivity): ActivityController<TransactionSignWalletActivity> {
        runUntil { textNode(details.getString(R.string.verify_wallet)) != null }
        click(textNode(details.getString(R.string.verify_wallet))!!)
        val sign = started(details, TransactionSignWalletActivity::class.java.name)
        // Before returning, this waits until the screen shows the open-app text, so callers can
        // click it at once.
        return Robolectric.buildActivity(TransactionSignWalletActivity::class.java, sign).setup().also { controllers += it }
            .also { c -> runUntil { semanticsNodes(c.get().window.decorView).any { it.text() == c.get().getString(R.string.sign_wallet_open_app) } } }
    }

    /** The counterparty form in [root]: the sender's wallet of another kind ("Other wallet", named Ledger) and name (Grace Hopper); Continue sends them. */
    private fun giveTheSender(root: View) {
        runUntil { node(root, "walletLayout") != null }
        clickControl(node(root, "walletLayout")!!)
        // A lambda so each call searches the window nodes again, since the item appears only after
        // scrolling.
        val otherWallet = { windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "wallet_selection_item_Other wallet" } }
        runUntil { windowNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "wallet_selection_title_text" } }
        // The last node with a ScrollBy action is scrolled down by 5000 pixels to bring "Other
        // wallet" into reach.
        windowNodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        runUntil { otherWallet() != null }
        clickControl(otherWallet()!!)
        // Exactly two text inputs mean the other-wallet field has appeared next to the name field.
        // Index 1 is the wallet's name and index 0 the sender's name.
        runUntil { semanticsNodes(root).count { it.config.getOrNull(SemanticsProperties.TestTag) == "text_input" } == 2 }
        assertTrue(viewTexts(root).toString(), "Other wallet (required)" in viewTexts(root))
        val inputs = semanticsNodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "text_input" }
        setText(inputs[1], "Ledger")
        setText(inputs[0], "Grace Hopper")
        clickControl(node(root, "continueButton")!!)
    }

    /** Opens the result screen [result]: what it shows; its button closes it. */
    private fun closeTheResult(result: Intent): List<String> {
        // openResult builds the result screen from the intent and gives back the activity with the
        // texts it shows.
        val (screen, shown) = openResult(result, controllers)
        click(node(screen.window.decorView, "result_button")!!)
        // Waits for the button's click to finish the screen before the assertion checks it.
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        return shown
    }

    private fun setText(field: SemanticsNode, text: String) {
        // The SetText action is looked up on the field's own node or its descendants, so a wrapped
        // text field is reached too.
        semanticsNodes(field).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // idleUntil with an always-true condition follows each edit, so whatever it runs happens
        // before the next node lookup.
        idleUntil { true }
    }

    /** Taps the card's transaction row that shows [text] (its amount or status): the details screen it starts, for [transactionUuid]. */
    private fun openTransaction(card: WalletCardActivity, text: String, transactionUuid: String): TransactionActivity =
        openDetails(card, text, controllers).also { assertEquals(transactionUuid, it.intent.getStringExtra("transaction_uuid")) }

    @After
    fun endTheScreens() {
        // Reversed so the screens opened last are closed first. runCatching lets the rest close
        // even if one controller's teardown throws.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs what the main looper still has queued from those teardowns before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        /** The result screen after the sender's data is sent: the information was submitted. */
        private val SUBMITTED = listOf("SUBMITTED", "Your information was submitted. We will review it shortly.", "Close")

        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
