package webview

/**
 * Represents an error that occurred in a WebView.
 *
 * @property type The type of the error (e.g., PAGE_LOAD, HTTP, SSL).
 * @property code The error code associated with the failure.
 * @property description A human-readable description of the error.
 */
data class WebViewError(
    val type: WebViewErrorType,
    val code: Int,
    val description: String
)
