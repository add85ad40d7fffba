package app.wallet.overview

/**
 * Pairs a colour with change text that is already formatted.
 */
data class Change(val color: BackEvent2, val value: String)
