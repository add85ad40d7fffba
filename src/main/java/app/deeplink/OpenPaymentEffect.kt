package app.deeplink

/**
 * Opens the main screen on the tio onboarding (a started tio event).
 */
data object OpenPaymentEffect : DeeplinkEffect
