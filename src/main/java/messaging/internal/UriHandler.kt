package messaging.internal

import messaging.links.UrlSource

/**
 * Opens a URI the conversation shows, told where it was tapped; in copy mode the URI is copied
 * instead of opened.
 */
interface UriHandler {
    fun openUri(uri: String, source: UrlSource, isCopyMode: Boolean)
}
