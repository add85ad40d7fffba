package transaction.flow

/** The transaction result screen stops: the view model goes back (app.ui.exchange.WalletEffectHandler's default kind). */
data object WalletTransactionCloseEvent : WalletEvent
