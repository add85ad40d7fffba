package counterparty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.keyboard.TextResolver
import app.withdraw.ibanpicker.IbanItem
import currencyselect.SettingsCurrencyItem

// The names the selection rows (WalletSelectionItemLambda) read.

/** A counterparty wallet row's name. */
val TransactionCounterpartyWallet.name: TextResolver get() = nameProvider.text

/** An IBAN row's IBAN (with its provider). */
val IbanItem.iban: TextResolver get() = ibanProvider

/** [currencyselect.CurrencyItem] for the compiled row bodies, which pass no modifier (null). */
@JvmName("CurrencyItemOrDefault")
@Composable
internal fun CurrencyItem(item: SettingsCurrencyItem, onClick: () -> Unit, modifier: Modifier?) =
    currencyselect.CurrencyItem(item, onClick, modifier ?: Modifier)
