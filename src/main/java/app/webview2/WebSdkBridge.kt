/*
 * Exposes close and setTitle to page JavaScript, forwarding each call to its injected callback.
 */
package app.webview2

import android.webkit.JavascriptInterface

class WebSdkBridge(
    val onWebSdkClose: DismissAction,
    val onWebSdkUpdateTitle: BluetoothProbe
) {

    @JavascriptInterface
    fun close() {
        onWebSdkClose.invoke()
    }

    @JavascriptInterface
    fun setTitle(title: String?) {
        onWebSdkUpdateTitle.invoke(title)
    }
}
