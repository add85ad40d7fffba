package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sellbankaccounts.Account
import com.jalronex.application.ui.base.events.BaseEvent

/** What the account selection sheet (AccountComposables.kt) sends. */
sealed interface Event : BaseEvent {
    /** A row was tapped: that account becomes the chosen one. */
    data class AccountSelected(val account: Account) : Event

    /** A row's remove link was tapped. */
    data class RemoveAccountClicked(val account: Account) : Event

    /** The add-account block was tapped: link a new bank account. */
    data object LinkBankAccountClicked : Event

    /** The sheet's close button. */
    data object CloseClicked : Event
}

/** [AccountItemRow] for the compiled list bodies, which pass no modifier (null). */
@JvmName("AccountItemRowOrDefault")
@Composable
fun AccountItemRow(modifier: Modifier?, index: Int, account: Account, onEvent: (Event) -> Unit) =
    AccountItemRow(modifier ?: Modifier, index, account, onEvent)
