package app.deeplink

/**
 * Opens the result screen of a failed payment ("payment-error" links).
 */
data object OpenResultEffect : DeeplinkEffect
