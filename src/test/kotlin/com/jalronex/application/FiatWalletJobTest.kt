package com.jalronex.application

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Bundle
import android.os.Looper
import backend.WalletRoutes
import app.component.AppComponentHolder
import app.config.AnalyticsChannel
import app.di.AppComponent
import app.util3.TokenProviderImpl
import app.di.MediatorComponent
import app.di.ParentState
import app.wallet.WalletServiceProvider
import android.view.View
import android.widget.TextView
import app.events.WithdrawError
import app.events.WithdrawSuccess
import app.fiat.DoneState
import app.fiat.FiatWalletFragment
import app.fiat.FiatWithdrawAddNewBankAccountBottomSheet
import app.fiat.WithdrawConfirmBankAccountRemovalBottomSheet
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment
import app.wallet.overview.LockedWalletFragment
import app.ui.reducers.EvneLorDataFragment
import app.ui.reducers.OldEvneLorDataState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.withdraw.fiat.FiatWithdrawActivity
import com.jalronex.application.view.AppAmountEditLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.transaction.fiat.FiatTransactionActivity
import com.jalronex.application.ui.main.wallet.fiat.FiatWalletActivity
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The fiat wallet from the start: the wallet tab's euro row opens the wallet (`FiatWalletActivity`), which
 * shows its bank account and its transactions from the backend; a transaction opens its details; Withdraw, for a
 * wallet not yet active, asks for a deposit first; Deposit (after the deposit's info) opens the deposit screen, which
 * shows the bank details of the IBAN the backend made.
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
        // A transfer out the bank has sent on (its status "send").
        val sent = state.book(wallet.uuid, "TRANSFER", BigDecimal("-12.34"), extra = mapOf("receiverAddress" to "DE89370400440532013000"))
        sent.status = "SEND"
        offlineAnalytics()
        afterSessionStart { }

        val fiat = openFiatWallet()
        val root = fiat.window.decorView
        // The wallet's title, its bank account and the deposit under its day (the account and the history load apart).
        runUntil { viewTexts(root).let { shown -> shown.any { it.contains("250") } && shown.any { it.contains("DE89 3704 0044 0532 0130 00") } } }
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
        assertTrue(viewTexts(detailsRoot).toString(), viewTexts(detailsRoot).containsAll(listOf("Completed", "Salary", "250", deposit.uuid, "DE02120300000000202051")))
        // The sent transfer's details name its status.
        clickControl(semanticsNodes(root).first { it.text().orEmpty().contains("12.34") })
        val sentDetails = Robolectric.buildActivity(FiatTransactionActivity::class.java, started(fiat, FiatTransactionActivity::class.java.name)).setup().also { screens += it }.get()
        runUntil { viewTexts(sentDetails.window.decorView).contains(sent.uuid) }
        assertTrue(viewTexts(sentDetails.window.decorView).toString(), viewTexts(sentDetails.window.decorView).contains("Send"))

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
        runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val depositScreen = started(fiat, EvneLorActivity::class.java.name)
        assertEquals(FiatWalletId.Actual(wallet.uuid), depositScreen.getSerializableExtra("fiat_wallet_id"))

        // The backend has activated the wallet since; the deposit screen's main thread is slow: held (1 s) once it
        // shows its pending rows, while the stand-in answers the poll for the wallet's info (ACTIVE, its IBAN), so
        // the poll's answer is handled before the stored wallet's first value. The screen shows the IBAN and holder.
        WalletRoutes.activate(state, account, wallet)
        val controller = Robolectric.buildActivity(EvneLorActivity::class.java, depositScreen).also { screens += it }
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                val viewModel = (f as? EvneLorDataFragment)?.eventViewModel ?: return
                CoroutineScope(Dispatchers.Unconfined).launch { viewModel.stateFlow.first { (it as OldEvneLorDataState).items.isNotEmpty() }; Thread.sleep(1_000) }
            }
        }, false)
        val depositRoot = controller.setup().get().window.decorView
        runUntil { wallet.iban in viewTexts(depositRoot) }
        assertTrue(viewTexts(depositRoot).toString(), viewTexts(depositRoot).containsAll(listOf(wallet.iban, "Ada Lovelace")))
    }

    /**
     * A verified user in Spain with no euro wallet on the backend yet: the wallet tab's euro row, Deposit, the info's
     * Continue: the deposit screen has the backend open the wallet with its IBAN and shows its bank details; where the
     * region check answers "not in the EU", the deposit screen goes back instead.
     */
    @Test
    fun theEuroRowsDepositShowsTheBankDetailsOfTheIbanTheBackendMade() {
        val account = backend.signIn("deposit@example.com")
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "ESP"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        offlineAnalytics()
        afterSessionStart { }

        val fiat = openFiatWallet()
        fun deposit(): Intent {
            clickControl(node(fiat.window.decorView, "fiat_wallet_deposit_main")!!)
            runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            return started(fiat, EvneLorActivity::class.java.name)
        }
        fun open(intent: Intent) = Robolectric.buildActivity(EvneLorActivity::class.java, intent).setup().also { screens += it }.get()
        // The deposit screen's region check answers "not in the EU" (the backend: a resident of the United States now): back.
        val refusedIntent = deposit()
        account.countryAlpha3 = "USA"
        val refused = open(refusedIntent)
        runUntil { refused.isFinishing }
        assertTrue(refused.isFinishing)

        // In Spain again, Deposit: the IBAN is made, then polled for until the wallet is active (two seconds apart).
        account.countryAlpha3 = "ESP"
        val root = open(deposit()).window.decorView
        fun iban() = backend.server.state.fiatWalletsOf(account).singleOrNull()?.iban
        repeat(2) { idleUntil { iban() != null && iban() in viewTexts(root) } }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf(iban(), "Ada Lovelace", "Stand-in Bank", "STNDDEFFXXX", "Spain")))
        // The IBAN info sheet shown over it: "Show this information next time" unticked, the next deposit screen shows it no more.
        click(tagged("iban_info_show_again")!!)
        drawn()
        click(tagged("iban_info_ok")!!)
        idleUntil { tagged("iban_info_show_again") == null }
        val next = open(deposit()).window.decorView
        idleUntil { iban() in viewTexts(next) }
        assertEquals(null, tagged("iban_info_show_again"))
    }

    @Test
    fun theEuroRowsWithdrawSendsTheAmountToAWhitelistedBankAccount() {
        val account = backend.signIn("withdraw@example.com")
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        // The app as a sign-in leaves it: unlocked with its passcode.
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent).historyRepository.get() as WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        // An active wallet (its own IBAN) with 250 euros and two whitelisted bank accounts, the first the default.
        val state = backend.server.state
        val wallet = state.openFiatWallet(account, "EUR")
        wallet.iban = "DE02120300000000202051"
        wallet.holderName = "Ada Lovelace"
        wallet.holderAddress = "1 Example Street, Berlin"
        wallet.whitelist["iban-1"] = "DE89370400440532013000"
        wallet.whitelist["iban-2"] = "DE75512108001245126199"
        wallet.defaultWhitelistUuid = "iban-1"
        state.deposit(wallet.uuid, BigDecimal("250"))
        offlineAnalytics()
        // The sign-in's session start, with its balances (the fiat wallets too, as the passcode's OfferHolder loads them).
        afterSessionStart { (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get().reloadBalance() }

        // The euro row's Withdraw: the access checks, then the withdraw form for the wallet.
        val fiat = openFiatWallet()
        runUntil { viewTexts(fiat.window.decorView).any { it.contains("250") } }
        clickControl(node(fiat.window.decorView, "fiat_wallet_withdraw_main")!!)
        val withdrawIntent = started(fiat, FiatWithdrawActivity::class.java.name)
        val withdraw = Robolectric.buildActivity(FiatWithdrawActivity::class.java, withdrawIntent).setup().also { screens += it }.get()
        val root = withdraw.window.decorView
        runUntil { root.findViewById<TextView>(R.id.fiat_withdraw_iban_text)?.text?.toString() == "DE89370400440532013000" }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Withdraw Euro", "Your EUR balance")))

        // The bank account's Change: the whitelisted accounts, the second one picked.
        root.findViewById<View>(R.id.fiat_withdraw_btn_review).performClick()
        runUntil { tagged("iban_item_iban-2") != null }
        click(tagged("iban_item_iban-2")!!)
        runUntil { root.findViewById<TextView>(R.id.fiat_withdraw_iban_text).text.toString() == "DE75512108001245126199" }

        // The 50% chip: half the balance in the amount field.
        val amount = root.findViewById<AppAmountEditLayout>(R.id.fiat_withdraw_amount_input)
        textView(root, "50%").performClick()
        runClockUntil { amount.getAmountEdit().text.toString() == "125.00" }
        assertEquals("125.00", amount.getAmountEdit().text.toString())

        // More than the balance: the amount's error, Continue stays off.
        val continueButton = root.findViewById<View>(R.id.fiat_withdraw_continue_button)
        amount.getAmountEdit().setText("300")
        runClockUntil { viewTexts(root).contains("Not enough funds for this amount and its fee") }
        assertEquals(false, continueButton.isEnabled)

        // 100 euros: Continue opens the confirmation, whose Confirm asks for the passcode.
        amount.getAmountEdit().setText("100")
        runClockUntil { continueButton.isEnabled }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("1.00 EUR", "101.00 EUR")))
        continueButton.performClick()
        runUntil { windowTexts().containsAll(listOf("100.00 EUR", "101.00 EUR")) }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("EUR", "100.00 EUR", "1.00 EUR", "101.00 EUR")))
        click(tagged("confirm_withdraw_confirm_button")!!)
        runUntil { node(root, "pin_key_1") != null }
        "123456".forEach { clickControl(node(root, "pin_key_$it")!!) }
        // The biometrics offer (Robolectric's device has biometrics), which asks for them, declined.
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("Use biometrics?", "Unlock the app with your fingerprint or face instead of the passcode.", "Use biometrics"),
            listOf(shadowOf(offer).title, shadowOf(offer).message, offer.getButton(DialogInterface.BUTTON_POSITIVE).text).map { it.toString() })
        // The processing dialog's spinner turns for ever: its frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The withdrawal's result; the stand-in holds it to the picked account, the balance down by it and its fee.
        runClockUntil { shadowOf(withdraw).peekNextStartedActivity() != null }
        val result = started(withdraw, ResultActivity::class.java.name)
        ShadowChoreographer.setPaused(false)
        assertEquals(wallet.uuid, (result.getSerializableExtra("mode") as WithdrawSuccess).fiatWalletUuid)
        val sent = state.transactions.single { it.walletUuid == wallet.uuid && it.type == "TRANSFER" }
        assertEquals("DE75512108001245126199", sent.extra["receiverAddress"])
        assertEquals(0, BigDecimal("100").compareTo(sent.amount))
        assertEquals(0, BigDecimal("149").compareTo(wallet.balance))
    }

    @Test
    fun theEuroRowsBankAccountsPickTheDefaultAndRemoveOne() {
        val account = backend.signIn("accounts@example.com")
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val wallet = backend.server.state.openFiatWallet(account, "EUR")
        wallet.whitelist["iban-1"] = "DE89370400440532013000"
        wallet.whitelist["iban-2"] = "DE75512108001245126199"
        wallet.defaultWhitelistUuid = "iban-1"
        offlineAnalytics()
        afterSessionStart { }

        // The bank account row opens the whitelisted accounts, the add-account row last.
        val fiat = openFiatWallet() as FragmentActivity
        val root = fiat.window.decorView
        runUntil { viewTexts(root).any { it.contains("DE89 3704 0044 0532 0130 00") } }
        // Withdraw, for a profile the backend does not count as verified (its access check refuses): the wallet's block.
        clickControl(node(root, "fiat_wallet_withdraw_main")!!)
        runUntil { windowTexts().contains("Withdrawals from this wallet are paused for now.") }
        assertTrue(fragments(fiat.supportFragmentManager).any { it is LockedWalletFragment && it.dialog?.isShowing == true })
        assertEquals(null, shadowOf(fiat).peekNextStartedActivity())
        clickControl(node(root, "fiat_wallet_bank_account")!!)
        var accounts = bankAccounts(fiat, 3)
        assertEquals(listOf("IBAN •••• 3000", "IBAN •••• 6199", "Add bank account"), accounts.map { textViews(it).first() })

        // A tap on the second makes it the default: the stand-in holds it, the wallet's row shows it.
        accounts[1].performClick()
        runUntil { wallet.defaultWhitelistUuid == "iban-2" && viewTexts(root).any { it.contains("DE75 5121 0800 1245 1261 99") } }
        assertEquals("iban-2", wallet.defaultWhitelistUuid)

        // The default comes first now. Remove the other, then Cancel: nothing is removed and the accounts open again.
        clickControl(node(root, "fiat_wallet_bank_account")!!)
        assertEquals("IBAN •••• 6199", textViews(bankAccounts(fiat, 3)[0]).first())
        bankAccounts(fiat, 3)[1].findViewById<View>(R.id.remove).performClick()
        removalSheet(fiat).binding!!.removeCancel.performClick()
        accounts = bankAccounts(fiat, 3)
        assertEquals(setOf("iban-1", "iban-2"), wallet.whitelist.keys)

        // Remove, then Remove: the stand-in no longer holds the account, and the accounts open without it.
        accounts[1].findViewById<View>(R.id.remove).performClick()
        removalSheet(fiat).binding!!.removeConfirm.performClick()
        runUntil { "iban-1" !in wallet.whitelist }
        assertEquals(listOf("IBAN •••• 6199", "Add bank account"), bankAccounts(fiat, 2).map { textViews(it).first() })
        assertEquals(setOf("iban-2"), wallet.whitelist.keys)

        // Add bank account: the sheet says an account is added by a deposit from it; its Deposit starts the
        // deposit's checks: the access check lets an EU resident deposit, the KYC check ends them for this unverified
        // profile (DoneState, which the wallet screen leaves be): the sheet closes, no block, no deposit.
        fun blocks() = fragments(fiat.supportFragmentManager).count { it is LockedWalletFragment && it.dialog?.isShowing == true }
        val blocksBefore = blocks()
        bankAccounts(fiat, 2)[1].performClick()
        fun addSheet() = fragments(fiat.supportFragmentManager).filterIsInstance<FiatWithdrawAddNewBankAccountBottomSheet>()
            .lastOrNull { it.dialog?.isShowing == true }
        runUntil { addSheet() != null }
        assertTrue(windowTexts().toString(), windowTexts().contains("Make a deposit from your bank account: the account it comes from becomes one of your withdrawal accounts."))
        val actions = java.util.concurrent.CopyOnWriteArrayList<Any>()
        val viewModel = fragments(fiat.supportFragmentManager).filterIsInstance<FiatWalletFragment>().single().eventViewModel
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEvents.collect { actions += it } }
        addSheet()!!.binding!!.addBankAccountDeposit.performClick()
        runUntil { addSheet() == null && DoneState in actions }
        collecting.cancel()
        assertEquals(listOf<Any>(DoneState), actions.toList())
        assertEquals(blocksBefore, blocks())
        assertEquals(null, shadowOf(fiat).peekNextStartedActivity())
    }

    /** The rows of the bank accounts sheet that [fiat] shows, once it shows [count]. */
    private fun bankAccounts(fiat: FragmentActivity, count: Int): List<View> {
        fun recycler() = fragments(fiat.supportFragmentManager).filterIsInstance<WithdrawalBankAccountsFragment>()
            .lastOrNull { it.dialog?.isShowing == true }?.binding?.recycler
        runUntil { (recycler()?.adapter?.itemCount ?: 0) == count }
        val list: RecyclerView = checkNotNull(recycler()) { "the bank accounts did not open" }
        return (0 until count).map { row(list, it) }
    }

    /** The removal's confirmation that [fiat] shows. */
    private fun removalSheet(fiat: FragmentActivity): WithdrawConfirmBankAccountRemovalBottomSheet {
        fun sheet() = fragments(fiat.supportFragmentManager).filterIsInstance<WithdrawConfirmBankAccountRemovalBottomSheet>()
            .lastOrNull { it.dialog?.isShowing == true }
        runUntil { sheet() != null }
        return checkNotNull(sheet()) { "the removal's confirmation did not open" }
    }

    /** The view under [root] that shows [text]. */
    private fun textView(root: View, text: String): View = rowText(root, text) ?: throw NoSuchElementException(text)

    /** A withdrawal that fails (WithdrawViewModel's WithdrawError) shows its result as a failure, the failure's text too. */
    @Test
    fun aFailedWithdrawalsResultSaysItFailed() {
        offlineAnalytics()
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java).putExtra("mode", WithdrawError("", "wallet-1"))
        val failed = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().also { screens += it }.get()
        runUntil { viewTexts(failed.window.decorView).contains("SOMETHING WENT WRONG") }
        assertTrue(viewTexts(failed.window.decorView).toString(), viewTexts(failed.window.decorView).contains("The operation could not be completed. Please try again later."))
    }

    /** Runs the main looper, its clock moving (the form's debounced checks, the withdrawal's wait), until [condition] holds. */
    private fun runClockUntil(condition: () -> Boolean) =
        runUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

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
