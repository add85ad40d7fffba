package wallet

/*
 * Rows of the fiat wallet list that carry no data of their own: ExchangeAdapter (type 4) gives
 * each its view type.
 */

/** A group of the wallet's actions (view type 4). */
object ActionGroup

/** The header above the wallet's actions (view type 6). */
object ActionHeader

/** The header of a group of the wallet's transactions (view type 7). */
object WalletTransactionGroup

/** The row that closes the wallet's notice (view type 9). */
object DismissAction
