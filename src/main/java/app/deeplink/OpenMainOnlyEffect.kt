package app.deeplink

/**
 * Opens the main screen with nothing on top (a stopped tio event).
 */
data object OpenMainOnlyEffect : DeeplinkEffect
