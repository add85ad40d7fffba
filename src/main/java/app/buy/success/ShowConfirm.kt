package app.buy.success

/**
 * Loading the bought transaction failed: the screen closes and the result screen opens in
 * transaction error mode.
 */
internal data object ShowConfirm : ConfirmEvent2
