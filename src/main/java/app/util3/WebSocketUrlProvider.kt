package app.util3

/**
 * The events web socket's address, [socketUrl], built from the backend's base URL.
 */
class WebSocketUrlProvider(val socketUrl: String) : UrlProvider {
    override val url: String
        get() = socketUrl
}
