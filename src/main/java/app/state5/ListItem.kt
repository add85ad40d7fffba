package app.state5

/**
 * A row of the wallet card list (rate and balance, menu, tabs, chart, periods, address, banners,
 * transaction groups): the list that WalletCardState holds and the wallet card adapter shows.
 */
interface ListItem
