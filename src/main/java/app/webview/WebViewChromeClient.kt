/*
 * WebChromeClient whose behaviour is chosen by an integer mode fixed at construction, with target
 * holding the object that mode works on. Mode 0 reports a CaptchaWebView's token or error once.
 * Mode 1 sends JavaScript console errors to analytics. Mode 2 serves a SumsubWebViewActivity by
 * logging console output, routing file choosers to its camera launcher and turning media requests
 * into Android permission requests. Other modes and unhandled callbacks fall back to the default
 * behaviour.
 */
package app.webview

import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat

import logging.logInfo
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity
import com.jalronex.application.view.captcha.CaptchaWebView

import java.net.URI

import webview.EventLogger

/**
 * target is cast per mode: a CaptchaWebView in mode 0, an EventLogger in mode 1 and a
 * SumsubWebViewActivity in mode 2, so callers must pair each mode with that type.
 */
class WebViewChromeClient private constructor(
    private val target: Any,
    private val mode: Int,
) : WebChromeClient() {

    constructor(callback: KeyEvent.Callback, mode: Int) : this(callback as Any, mode)

    constructor(eventLogger: EventLogger) : this(eventLogger, 1)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (mode == 0) {
            val captchaWebView = target as CaptchaWebView
            // succeeded makes the result fire at most once, and later loads that reach 100 are
            // ignored. Example: a finished URL with the query token=abc calls onSuccess with abc.
            if (newProgress == 100 && !captchaWebView.succeeded) {
                val url = captchaWebView.url ?: ""
                val uri = Uri.parse(url)
                val token = uri.getQueryParameter("token")
                if (token != null) {
                    captchaWebView.succeeded = true
                    captchaWebView.onSuccess?.invoke(token)
                } else {
                    // Without a token, only a URL containing error ends the captcha. Any other
                    // finished page leaves succeeded false, so a later load is checked again.
                    if (url.contains("error")) {
                        captchaWebView.succeeded = true
                        captchaWebView.onError?.invoke()
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
            return
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        when (mode) {
            1 -> {
                // Only ERROR-level messages are logged, and all other levels go straight to the
                // default handler.
                if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    val logger = target as EventLogger
                    val message = consoleMessage.message() ?: ""
                    val sourceId = consoleMessage.sourceId() ?: ""
                    val lineNumber = consoleMessage.lineNumber()

                    // Only the host of the script URL is reported.
                    val domain = try {
                        // Only the host part is kept. An empty or missing host and an unparsable
                        // sourceId both become unknown.
                        URI(sourceId).host?.takeIf { it.isNotEmpty() } ?: "unknown"
                    } catch (e: Exception) {
                        "unknown"
                    }

                    logger.analytics.logEvent(
                        "redirect_js_error",
                        "RedirectJsError",
                        "message=$message | line=$lineNumber | source=$domain",
                    )
                }
                return super.onConsoleMessage(consoleMessage)
            }
            2 -> {
                val level = consoleMessage!!.messageLevel()
                val message = consoleMessage.message()
                val sourceId = consoleMessage.sourceId()
                val lineNumber = consoleMessage.lineNumber()
                // Mode 2 logs every console message, whatever its level.
                logInfo(this, "SumsubLog WebSDK.console $level $message ($sourceId:$lineNumber)")
                return super.onConsoleMessage(consoleMessage)
            }
            else -> return super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        if (mode == 2) {
            val activity = target as SumsubWebViewActivity
            // Any earlier pending callback is answered with null before it is replaced, so it is
            // not left waiting.
            activity.fileChooserCallback?.onReceiveValue(null)
            activity.fileChooserCallback = filePathCallback
            // Returning true tells the WebView the callback will be answered later. If the launch
            // throws, the stored callback is dropped and false is returned.
            return try {
                activity.cameraLauncher.launch(fileChooserParams.createIntent())
                true
            } catch (e: Throwable) {
                activity.fileChooserCallback = null
                false
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        if (mode == 2) {
            val resources = request.resources
            logInfo(this, "SumsubLog WebSDK.onPermissionRequest() ${resources.joinToString()}")
            val activity = target as SumsubWebViewActivity
            val permissions = ArrayList<String>()
            // Only video and audio capture map to Android permissions, CAMERA and RECORD_AUDIO,
            // and other resources add nothing.
            if (request.resources.contains("android.webkit.resource.VIDEO_CAPTURE")) {
                permissions.add("android.permission.CAMERA")
            }
            if (request.resources.contains("android.webkit.resource.AUDIO_CAPTURE")) {
                permissions.add("android.permission.RECORD_AUDIO")
            }
            // Only the Android permissions that are not granted yet are asked for.
            val missingPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission)
                }
            }
            // With nothing missing, every requested resource is granted at once, including any
            // that had no permission mapping. Otherwise the request is stored on the activity, and
            // only the missing permissions are asked for.
            if (missingPermissions.isEmpty()) {
                request.grant(request.resources)
            } else {
                activity.pendingPermissionRequest = request
                activity.permissionLauncher.launch(missingPermissions.toTypedArray())
            }
            return
        }
        super.onPermissionRequest(request)
    }
}
