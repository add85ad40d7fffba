package app.deeplink

/**
 * Closes the deeplink screen: the link matched nothing, or needs nothing more.
 */
data object CloseEffect : DeeplinkEffect
