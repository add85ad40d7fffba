/*
 * Deeplink event holding an optional request code and a local-auth-passed flag.
 */
package app.deeplink

data class HandleAppsFlyerDeeplinkEvent(
	val requestCode: Int?,
	val isLocalAuthPassed: Boolean
) : DeeplinkEvent
