package app.deeplink

/**
 * A link target picked by its kind number (AppsFlyer and step callbacks).
 */
data class DeeplinkSelectionEvent(val kind: Int) : DeeplinkEvent
