package app.deeplink

/**
 * Opens the main screen on its exchange ("exchange" links).
 */
data object OpenMainWithDataEffect : DeeplinkEffect
