/*
 * Route effect carrying the code taken from an email-verification link.
 */
package app.deeplink

data class StartAuth(val otpCode: String) : DeeplinkEffect
