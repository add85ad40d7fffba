package app.ui.screens4

/** The bank accounts exist: the account picker sheet opens (SellCryptoFragment). */
data object ButtonClickListenerFactory : ScreenEffect

/** No bank account yet: the buy screen is added over the sell method screen. */
data object BackEvent3 : ScreenEffect
