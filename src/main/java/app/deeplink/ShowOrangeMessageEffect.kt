package app.deeplink

/**
 * Shows the orange loading dialog while a dynamic link is resolved.
 */
class ShowOrangeMessageEffect : DeeplinkEffect
