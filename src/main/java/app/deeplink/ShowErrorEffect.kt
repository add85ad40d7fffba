package app.deeplink

/**
 * The link cannot be followed now; errorCode tells the screen dialog which route failed.
 */
data class ShowErrorEffect(val errorCode: Int) : DeeplinkEffect
