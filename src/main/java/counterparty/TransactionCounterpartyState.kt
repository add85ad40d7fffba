package counterparty

import app.keyboard.TextResolver
import app.state.BaseState
import app.support.CurrencyUiModel

/**
 * Screen state shared by the withdrawal and deposit flows. Only amountFiat has a default, so
 * building a state means supplying every other field.
 */
data class TransactionCounterpartyState(
    val isToolbarVisible: Boolean,
    val titleProvider: TextResolver,
    val amountTitleProvider: TextResolver,
    val currencyIconSource: CurrencyUiModel?,
    val currencyCode: String,
    val amount: String,
    val amountFiat: String = "",
    val list: List<ListItem>,
    val counterpartyTitleProvider: TextResolver,
    val counterpartyHintProvider: TextResolver,
    val counterpartyName: String,
    val walletCustomName: String,
    val checkboxTextProvider: TextResolver,
    val isNameInputEnabled: Boolean,
    val walletData: TransactionCounterpartyWallet,
    val isContinueEnabled: Boolean,
    val isSelfTransferChecked: Boolean,
    val isSaveInfoChecked: Boolean
) : BaseState()
