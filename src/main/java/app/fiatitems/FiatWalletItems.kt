package app.fiatitems

import app.actions3.Balance
import app.actions3.Transaction
import app.actions3.TransactionGroup
import app.actions3.WalletListItem
import app.keyboard.StringResource

/*
 * The fiat wallet view model's names for the rows of the fiat wallet list (app.actions3, which
 * the list's adapter binds), and the bank account row's title and subtitle.
 */

/** A recent transaction row: colour, icon, amount, fiat amount, date, uuid, top divider. */
typealias RecentTransactionItem = Transaction

/** One day's transactions under its date. */
typealias TransactionsSection = TransactionGroup

/** The wallet's balance header. */
typealias WalletHeader = Balance

/** The list's header row. */
object HeaderItem : WalletListItem

/** The space between the header and the rows below it. */
object SpacerItem : WalletListItem

/** The bank account row's title: loading, the account's currency, or no account. */
sealed interface BankAccountTitle {
    object Loading : BankAccountTitle
    data class Currency(val currencyName: String) : BankAccountTitle
    object Empty : BankAccountTitle
}

/** The bank account row's subtitle: loading, the IBAN, or no account. */
sealed interface BankAccountSubtitle {
    object Loading : BankAccountSubtitle
    data class Iban(val ibanText: StringResource) : BankAccountSubtitle
    object Empty : BankAccountSubtitle
}

/** The list's footer row. */
object FooterItem : WalletListItem

/** The MiCA notice row of the fiat wallet. */
object MicaBannerItem : WalletListItem

/** The row in place of the transactions while the wallet has none. */
object EmptyTransactionsItem : WalletListItem
