/*
 * Shows one fiat wallet and turns the view model's actions into navigation. Creation sends the
 * wallet's DataEvent and then BackEvent2, only the first time. After that, render draws whatever
 * state the view model's stateFlow holds, and every click goes back to the view model as an event.
 * The view model answers with ActionEvents, which handleScreenAction turns into activities, sheets
 * or the deposit info dialog. The screen itself keeps no wallet state: the title, the enabled flag
 * and the rows all come from FiatWalletState.
 */
package app.fiat

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.actions3.AddNewAction
import app.actions3.Balance
import app.actions3.Item
import app.actions3.ReadyState
import app.actions3.Transaction
import app.actions3.TransactionGroup
import app.support.resolve
import app.support.showFragment
import app.wallet.overview.LockedWalletFragment
import androidx.core.os.bundleOf
import app.ui.navigation2.StateFragment
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.transaction.fiat.FiatTransactionActivity
import com.jalronex.application.ui.main.withdraw.fiat.FiatWithdrawActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId

/**
 * The fiat wallet screen for the wallet in the "fiat_wallet_id" argument ("open_deposit_on_appear"
 * starts the deposit once it shows): the wallet's title, its bank account row and its
 * transactions by day, from FiatWalletViewModel (AppViewModelFactory). A transaction opens
 * its details; the bank account row adds an account where the wallet has none.
 */
class FiatWalletFragment : StateFragment<FiatWalletState, ActionEvent>(), BankAccountRemovalActionListener,
    MakeDepositFirstActionListener, WithdrawalBankAccountsFragment.OnActionListener,
    FiatWithdrawAddNewBankAccountBottomSheet.OnActionListener {

    /**
     * Created lazily by AppViewModelFactory on first access and scoped to this fragment, so the
     * same instance survives configuration changes.
     */
    private val viewModel: FiatWalletViewModel by viewModels { app.di.AppViewModelFactory }

    override val eventViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means a first creation; after a recreation the retained view model already
        // has the wallet, so the events are not sent again.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // The fragment must be built with a "fiat_wallet_id" argument: requireArguments throws
            // without a bundle, and a missing id fails the cast; "open_deposit_on_appear" defaults
            // to false.
            sendEvent(
                DataEvent(
                    arguments.getSerializable("fiat_wallet_id") as FiatWalletId,
                    arguments.getBoolean("open_deposit_on_appear", false),
                )
            )
            // Sent second, so the wallet id from DataEvent is already in the view model when this
            // event arrives.
            sendEvent(BackEvent2)
        }
    }

    override fun handleScreenAction(effect: ActionEvent) {
        // Actions not matched here, such as DoneState or OpenWalletInfoAction, fall to else and do
        // nothing on this screen.
        when (effect) {
            is StartTransaction -> startActivity(
                Intent(requireContext(), FiatTransactionActivity::class.java)
                    .putExtra("wallet_uuid", effect.fiatWalletUuid)
                    .putExtra("transaction", effect.transactionData)
            )
            is StartDeposit -> startActivity(
                Intent(requireContext(), EvneLorActivity::class.java).putExtra("fiat_wallet_id", effect.fiatWalletId)
            )
            is StartDisclaimer -> showDepositInfo(effect)
            is DepositFirstAction -> MakeDepositFirstDialog().showFragment(childFragmentManager)
            is StartWithdraw -> startActivity(
                Intent(requireContext(), FiatWithdrawActivity::class.java).putExtra("fiat_wallet_uuid", effect.fiatWalletUuid)
            )
            is OpenBankAccountsAction -> (effect.fiatWalletId as? FiatWalletId.Actual)?.let { showBankAccounts(it.fiatWalletUuid) }
            is StartWithdrawalBankAccounts -> showBankAccounts(effect.fiatWalletUuid)
            // A bank account is added by a deposit from it: the sheet's Deposit starts the deposit's checks.
            AddBankAccountAction -> FiatWithdrawAddNewBankAccountBottomSheet().showFragment(childFragmentManager)
            is StartSwap -> startActivity(
                Intent(requireContext(), ExchangeActivity::class.java)
                    .putExtra("mode", ExchangeType.SWAP)
                    .putExtra("currency_code", effect.currencyCode)
            )
            // An operation the backend's access check locks: the wallet's block, as the crypto card shows it.
            is OperationLockedAction -> LockedWalletFragment().apply {
                // With no lockedUntil the sheet gets -1L in "locked_until_millis"; the
                // "reason_idssddf" value is passed as it stands.
                arguments = bundleOf("locked_until_millis" to (effect.lockedUntil?.toEpochMillis() ?: -1L), "reason_idssddf" to 2131888327)
            }.showFragment(childFragmentManager)
            else -> Unit
        }
    }

    @Composable
    override fun render() {
        // Each new state from stateFlow recomposes the screen.
        val state by viewModel.stateFlow.collectAsState()
        val walletState = state as FiatWalletState
        Column(modifier = Modifier.fillMaxSize()) {
            Text(text = walletState.title.resolve(), modifier = Modifier.padding(16.dp))
            Actions(walletState.isEnableBaseAction)
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each item is drawn by the private Row below, chosen by the item's type; a type
                // it does not know draws nothing.
                items(walletState.items) { item -> Row(item) }
            }
        }
    }

    /** The wallet's withdrawal bank accounts (WithdrawalBankAccountsFragment): pick the default one, remove one, add one. */
    private fun showBankAccounts(fiatWalletUuid: String) {
        WithdrawalBankAccountsFragment().apply {
            // The bank accounts sheet reads the wallet from "fiat_wallet_uuid"; each call shows a
            // new instance in the child fragment manager.
            arguments = Bundle().apply { putString("fiat_wallet_uuid", fiatWalletUuid) }
        }.showFragment(childFragmentManager)
    }

    /**
     * The deposit's info before the first deposit (the view model's StartDisclaimer): the fiat terms' link where there
     * is one, a "don't show again" box; Continue accepts the terms and opens the deposit, a close is tracked.
     */
    private fun showDepositInfo(effect: StartDisclaimer) {
        val context = requireContext()
        // Built in code so Continue can read isChecked at the moment it is clicked.
        val dontShowAgain = CheckBox(context).apply { setText(com.jalronex.application.R.string.ui_dont_show_again) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The link appears only when the action carries a url; Linkify makes it tappable.
            effect.url?.let { url -> addView(TextView(context).apply { text = url; Linkify.addLinks(this, Linkify.WEB_URLS) }) }
            addView(dontShowAgain)
        }
        // Continue sends the box's state. Closing by back or an outside touch cancels the dialog
        // and sends DismissAction, while the button's own close is not a cancel and sends nothing
        // more.
        AlertDialog.Builder(context)
            .setTitle(com.jalronex.application.R.string.deposit_info_title)
            .setView(content)
            .setPositiveButton(com.jalronex.application.R.string.action_continue) { _, _ -> sendEvent(DepositInfoContinueEvent(dontShowAgain.isChecked)) }
            .setOnCancelListener { sendEvent(DismissAction) }
            .show()
    }

    /** The wallet's deposit and withdraw buttons (enabled once its currency is known). */
    @Composable
    private fun Actions(enabled: Boolean) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The deposit and withdraw buttons share one enabled flag; the test tags let UI tests
            // find them.
            TextButton(onClick = { sendEvent(DepositPromptEvent) }, enabled = enabled, modifier = Modifier.testTag("fiat_wallet_deposit_main")) {
                Text(stringResource(com.jalronex.application.R.string.no_balance_deposit))
            }
            TextButton(onClick = { sendEvent(WithdrawClickedEvent) }, enabled = enabled, modifier = Modifier.testTag("fiat_wallet_withdraw_main")) {
                Text(stringResource(com.jalronex.application.R.string.fiat_tx_title_withdrawal))
            }
        }
    }

    /**
     * The one-argument call Row(item) resolves to this function, while calls with a modifier and a
     * content lambda resolve to Compose's Row.
     */
    @Composable
    private fun Row(item: Any) {
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        // ReadyState rows open the bank accounts, AddNewAction sends
        // AddNewBankAccountClickedEvent(false), and both transaction forms send
        // TransactionClickedEvent with their uuid.
        when (item) {
            is Balance -> Text(text = item.currencyName + "  " + item.balanceFiatText, modifier = rowModifier)
            is ReadyState -> Text(
                text = item.ibanText.resolve(),
                modifier = rowModifier.clickable { sendEvent(BankAccountsClickedEvent) }.testTag("fiat_wallet_bank_account"),
            )
            is AddNewAction -> Text(
                text = stringResource(com.jalronex.application.R.string.bank_account_add),
                modifier = rowModifier.clickable { sendEvent(AddNewBankAccountClickedEvent(false)) },
            )
            is TransactionGroup -> Column(modifier = rowModifier) {
                // The group's date is resolvable text, turned into a string during composition,
                // above that day's transactions.
                Text(text = item.date.resolve())
                item.transactions.forEach { TransactionRow(it) }
            }
            is Transaction -> Text(
                text = item.date + "  " + item.amountFiat,
                modifier = rowModifier.clickable { sendEvent(TransactionClickedEvent(item.transactionUuid)) },
            )
            else -> Unit
        }
    }

    @Composable
    private fun TransactionRow(item: Item) {
        // The whole row is clickable, so a tap anywhere opens the transaction.
        Row(modifier = Modifier.fillMaxWidth().clickable { sendEvent(TransactionClickedEvent(item.transactionUuid)) }.padding(vertical = 8.dp)) {
            // weight(1f) lets the type title take the free width and pushes the amount to the
            // row's end.
            Text(text = stringResource(item.typeTitleId), modifier = Modifier.weight(1f))
            Text(text = item.amountFiat)
        }
    }
}
