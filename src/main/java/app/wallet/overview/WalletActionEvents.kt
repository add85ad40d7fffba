/*
 * Each button tap is a stateless data object, so a handler can match it by type in a when over
 * WalletOverviewEvent, and its toString prints the object's name.
 */
package app.wallet.overview

// The wallet overview's action buttons (app.state5.EventDispatchAction kinds 16 to 23).

data object WalletDepositClicked : WalletOverviewEvent

data object WalletWithdrawClicked : WalletOverviewEvent

data object WalletBuyClicked : WalletOverviewEvent

data object WalletSellClicked : WalletOverviewEvent

data object WalletSwapClicked : WalletOverviewEvent

data object WalletSendClicked : WalletOverviewEvent

data object WalletReceiveClicked : WalletOverviewEvent

data object WalletEarnClicked : WalletOverviewEvent
