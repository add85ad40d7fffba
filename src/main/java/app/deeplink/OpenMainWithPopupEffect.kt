package app.deeplink

/**
 * Opens the main screen with its settings ("settings" links).
 */
data object OpenMainWithPopupEffect : DeeplinkEffect
