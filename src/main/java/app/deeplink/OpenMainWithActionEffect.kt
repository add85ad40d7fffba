package app.deeplink

/**
 * Opens the main screen on the challenges of the profile; challengeUuid is the link's
 * "challengeID" parameter, or null.
 */
data class OpenMainWithActionEffect(val challengeUuid: String?) : DeeplinkEffect
