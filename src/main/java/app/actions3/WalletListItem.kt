package app.actions3

/**
 * A row of the fiat wallet screen's list: the balance, a day's group of transactions, a single
 * transaction, or the divider between sections.
 */
interface WalletListItem {
    /** The divider between two sections of the list. */
    data object DividerItem : WalletListItem
}

/** A fiat transaction row under the name the fiat wallet screen builds it by. */
typealias FiatTransactionItem = Item
