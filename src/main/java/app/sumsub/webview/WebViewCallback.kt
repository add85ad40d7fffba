/*
 * Delivers activity results back to the web view, either to the pending permission request or to
 * the file chooser callback held on the activity.
 */
package app.sumsub.webview

import activityresult.ResultCallback
import activityresult.ResultData
import android.webkit.WebChromeClient
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity

// Kind 0 = WebView permission request results (Map<String, Boolean>), any other kind = file chooser result (ResultData).
class WebViewCallback(
    private val activity: SumsubWebViewActivity,
    private val kind: Int,
) : ResultCallback<Any> {
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val grantResults = value as Map<String, Boolean>
                // A result with no pending request is dropped. Clearing the request first means
                // each one is answered once.
                val request = activity.pendingPermissionRequest ?: return
                activity.pendingPermissionRequest = null
                // The request is granted only if every permission was granted. An empty map counts
                // as all granted.
                val allGranted = grantResults.values.all { it }
                if (allGranted) request.grant(request.resources) else request.deny()
            }
            else -> {
                val result = value as ResultData
                val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                activity.fileChooserCallback?.onReceiveValue(uris)
                // The callback is cleared after delivery, so a later result finds no callback.
                activity.fileChooserCallback = null
            }
        }
    }
}
