package app.buycrypto3

/** The continue button (app.state5.EventDispatchAction kind 9). */
data object BuyContinueClicked : WalletEvent

/** The back button (app.state5.EventDispatchAction kind 10). */
data object BuyBackClicked : WalletEvent
