package state

import app.state5.ListItem

/*
 * Rows of the wallet card list that carry no data of their own: the adapter gives each its view
 * type (ExchangeAdapter type 2) and the diff callback treats two rows of one kind as the same row.
 */

/** The header above the wallet card's exchange rows (view type 9). */
object ExchangeHeader : ListItem

/** The balance header row (view type 11). */
object BalanceHeader : ListItem

/** The promotion banner row (view type 10). */
object PromoBanner : ListItem

/** The placeholder row shown in place of the exchange rows (view type 12). */
object ExchangeStub : ListItem
