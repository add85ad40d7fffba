package app.deeplink

/**
 * Opens the support messenger over the main screen.
 */
data object OpenMessengerEffect : DeeplinkEffect
