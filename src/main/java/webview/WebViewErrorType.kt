package webview

/** What kind of WebView failure a [WebViewError] reports. */
enum class WebViewErrorType {
    /** The page could not be loaded (network or resource error). */
    PAGE_LOAD,

    /** The server answered with an HTTP error status. */
    HTTP,

    /** The server's SSL certificate was not accepted. */
    SSL,
}
