/*
 * Immutable state of the counterparty screen. The view model's data events set its header, amount
 * and detail rows, and each form event produces a new copy.
 */
package counterparty

import app.keyboard.TextResolver
import app.state.BaseState
import app.support.CurrencyUiModel

/**
 * All fields are read-only, so changes happen only through copy, which keeps amountFiat unless it
 * is passed. The secondary constructor passes an empty string for it, so both constructors build
 * equal objects for equal values.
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
) : BaseState() {
    /** Every field but amountFiat, in order (the screens' view-model factory's form); amountFiat keeps its default. */
    constructor(
        isToolbarVisible: Boolean,
        titleProvider: TextResolver,
        amountTitleProvider: TextResolver,
        currencyIconSource: CurrencyUiModel?,
        currencyCode: String,
        amount: String,
        list: List<ListItem>,
        counterpartyTitleProvider: TextResolver,
        counterpartyHintProvider: TextResolver,
        counterpartyName: String,
        walletCustomName: String,
        checkboxTextProvider: TextResolver,
        isNameInputEnabled: Boolean,
        walletData: TransactionCounterpartyWallet,
        isContinueEnabled: Boolean,
        isSelfTransferChecked: Boolean,
        isSaveInfoChecked: Boolean,
    ) : this(
        isToolbarVisible, titleProvider, amountTitleProvider, currencyIconSource, currencyCode, amount, "", list,
        counterpartyTitleProvider, counterpartyHintProvider, counterpartyName, walletCustomName, checkboxTextProvider,
        isNameInputEnabled, walletData, isContinueEnabled, isSelfTransferChecked, isSaveInfoChecked,
    )
}
