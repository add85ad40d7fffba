package app.deeplink

/**
 * Opens the main screen as it is ("dashboard" links).
 */
data object OpenMainEffect : DeeplinkEffect
