/*
 * Route effect with the reference id from the link's second path segment.
 */
package app.deeplink

data class StartPaymentVerification(val referenceId: String) : DeeplinkEffect
