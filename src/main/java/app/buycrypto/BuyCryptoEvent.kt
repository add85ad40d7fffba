package app.buycrypto

/** Sent by ScreenStepDispatcher kind 8. */
data object BuyCryptoEvent : WalletEvent
