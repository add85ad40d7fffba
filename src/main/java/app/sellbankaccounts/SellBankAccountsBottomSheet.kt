package app.sellbankaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.account.AccountsState
import app.iban.formatIban
import app.keyboard.StringResource
import app.sheet2.ComposeDialogFragment
import app.support2.AccountSelectionContent
import app.support2.Event
import app.ui.binding.ScreenViewModelFactory
import app.ui.screens4.BankAccountChosenEvent
import app.viewmodel5.BaseViewModel
import bankaccount.removal.BankAccountRemovalListener
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/**
 * A screen that sells to a bank account picked in [SellBankAccountsBottomSheet]: the pick goes to
 * the screen's view model as [BankAccountChosenEvent].
 */
interface SellBankAccountsListener {
    fun sendEvent(event: BaseEvent)

    fun onBankAccountChosen(accountUuid: String) = sendEvent(BankAccountChosenEvent(accountUuid))
}

/**
 * The sell flow's bank account picker: the user's payout accounts (the fiat wallets' withdraw
 * accounts, ScreenViewModelFactory 21), the default one marked. A pick goes to the parent's
 * [SellBankAccountsListener], a removal to its [BankAccountRemovalListener]; both close the sheet.
 */
class SellBankAccountsBottomSheet : ComposeDialogFragment<SellBankAccountsState, UiEvent>() {

    private val viewModel: SellBankAccountsViewModel by viewModels { ScreenViewModelFactory(21) }

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        val state = viewModel.stateFlow.collectAsState().value as SellBankAccountsState
        val accounts = state.ibans.map { iban ->
            Account(
                uuid = iban.uuid,
                title = StringResource(R.string.fiat_withdraw_iban_value, formatIban(iban.iban)),
                number = iban.iban,
                isSelected = iban.uuid == (state.selectedIbanUuid ?: state.ibans.firstOrNull { it.default }?.uuid),
                isRemoveVisible = true,
            )
        }
        AccountSelectionContent(state = AccountsState(accounts)) { event ->
            when (event) {
                is Event.AccountSelected -> {
                    dismiss()
                    (parentFragment as? SellBankAccountsListener)?.onBankAccountChosen(event.account.uuid)
                }
                is Event.RemoveAccountClicked -> {
                    dismiss()
                    (parentFragment as? BankAccountRemovalListener)?.onBankAccountRemovalConfirmed(event.account.uuid)
                }
                // No account can be linked from the sell flow: the sheet closes.
                Event.LinkBankAccountClicked, Event.CloseClicked -> dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) dispatchEvent(LoadBankAccountsEvent)
    }

    // The sheet has no effects of its own.
    override fun handleEffect(effect: UiEvent) {}
}
