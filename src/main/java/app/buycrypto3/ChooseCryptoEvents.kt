package app.buycrypto3

/** The user closed the chooser. */
data object AppUserDtoCompanion : WalletEvent

/** Rebuilds the shown list from the loaded rates and the buyable codes. */
data object DashboardEvent : WalletEvent

/** Loads the rates of every crypto currency. */
data object AsyncEvent : WalletEvent

/** Loads the codes of the currencies that can be bought. */
data object ClaimRewardContinuation : WalletEvent

/** Closes the chooser sheet. */
data object BackEvent3 : WalletEffect
