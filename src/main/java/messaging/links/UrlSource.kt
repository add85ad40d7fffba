package messaging.links

/**
 * Where in the conversation a tapped URI came from.
 */
enum class UrlSource {
    TEXT,
    IMAGE,
    CAROUSEL,
    WEBVIEW_MESSAGE_ACTION,
}
