package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import app.draw.ResourceId
import app.keyboard.TextResolver
import app.keyboard.asString
import app.ui.theme.AppTypography
import counterparty.ListItem as CounterpartyRow
import counterparty.TransactionCounterpartyState
import counterparty.TransactionCounterpartyWallet

// The counterparty screen's state and rows under the names the withdrawal form (WithdrawalScreens.kt) reads.

val TransactionCounterpartyState.showToolbar: Boolean get() = isToolbarVisible
val TransactionCounterpartyState.infoLabelProvider: TextResolver get() = amountTitleProvider
val TransactionCounterpartyState.amountIconSource: ResourceId? get() = currencyIconSource as? ResourceId
val TransactionCounterpartyState.amountCurrency: String get() = currencyCode
val TransactionCounterpartyState.amountValue: String get() = amount
val TransactionCounterpartyState.listRows: List<CounterpartyRow> get() = list
val TransactionCounterpartyState.sectionTitleProvider: TextResolver get() = counterpartyTitleProvider
val TransactionCounterpartyState.fieldValue: String get() = counterpartyName
val TransactionCounterpartyState.fieldHintProvider: TextResolver get() = counterpartyHintProvider
/** The sender's name stays open: isNameInputEnabled is the wallet's free-text name (an "other" wallet's, the extra field). */
val TransactionCounterpartyState.isFieldDisabled: Boolean get() = false
val TransactionCounterpartyState.checkboxChecked: Boolean get() = isSelfTransferChecked
val TransactionCounterpartyState.wallet: TransactionCounterpartyWallet get() = walletData
val TransactionCounterpartyState.extraFieldValue: String get() = walletCustomName
val TransactionCounterpartyState.confirmChecked: Boolean get() = isSaveInfoChecked
val TransactionCounterpartyState.continueEnabled: Boolean get() = isContinueEnabled

/** The row's chevron: shown for a row whose value links somewhere. */
val CounterpartyRow.showArrow: Boolean get() = isArrowVisible

/** The wallet's name as the form shows it. */
val TransactionCounterpartyWallet.title: TextResolver get() = nameProvider.getText()

/** Another party's wallet takes a name of its own (the form's extra field). */
val TransactionCounterpartyWallet.hasExtraField: Boolean get() = isOther

/** A custodial wallet's extra field is marked required, any other's optional. */
val TransactionCounterpartyWallet.isExtraFieldRequired: Boolean get() = isCustodial

/** The text of this resolver in the current composition. */
@Composable
fun TextResolver.getText(): String = asString()

/** The check box labels' style. */
val AppTypography.checkBoxLabel: TextStyle get() = label14

/** An icon from its source (a drawable, a currency's image). */
@Composable
fun Icon(iconSource: CurrencyUiModel, modifier: Modifier = Modifier) = ImageIcon(iconSource, modifier)

/** A detail row in the withdrawal form's call form: [arrowVisible] shows the chevron, [showDivider] the divider below. */
@Composable
fun ListItem(
    iconSource: ResourceId,
    title: TextResolver,
    value: String,
    backgroundColor: Color,
    showDivider: Boolean,
    arrowVisible: Boolean,
    modifier: Modifier = Modifier,
) = ListItem(
    modifier = modifier,
    iconSource = iconSource,
    title = title.getText(),
    value = value,
    backgroundColor = backgroundColor,
    showIcon = showDivider,
    showChevron = arrowVisible,
)

/** The counterparty name field's end: the transfer's currency icon. */
@Composable
fun AmountTrailingContent(state: TransactionCounterpartyState) {
    state.currencyIconSource?.let { Icon(it, Modifier.padding(end = 12.dp).size(20.dp)) }
}

/** The wallet name field's end: an edit mark, as the field takes the wallet's own name. */
@Composable
fun ExtraFieldTrailingContent() {
    Icon(ResourceId(com.jalronex.application.R.drawable.ic_insert_comment), Modifier.padding(end = 12.dp).size(20.dp))
}
