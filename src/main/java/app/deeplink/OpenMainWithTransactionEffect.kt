package app.deeplink

/**
 * Opens the main screen on its earn tab ("earn" links).
 */
data object OpenMainWithTransactionEffect : DeeplinkEffect
