// Stand-in for the payment SDK's web view event logger (webview.EventLogger; no registry serves
// the SDK): only the member that the merged chrome client (app.webview.WebViewChromeClient, mode 1)
// calls. Nothing in the app builds one; the SDK's web view would hand its own.
package webview

interface EventLogger {
    /** Where the web view's script errors are reported. */
    val analytics: Analytics

    interface Analytics {
        /** Reports an event by its name and type, with its details. */
        fun logEvent(eventName: String, eventType: String, details: String)
    }
}
