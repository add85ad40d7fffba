package webview

import app.checkout.error.formatAndLogError
import app.dispatch5.LambdaDispatcher
import app.events.ActionInvoker
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.SystemClock
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URI

/**
 * A [WebViewClient] subclass that reports errors and redirects based on page navigation and error events.
 *
 * @param onResult Invoked with each requested URL; its result decides whether the URL loading is overridden
 * @param onFatalError Reference to be invoked once there is an issue with the renderer
 * @param eventLogger Loggers for events
 */
internal class ErrorReportingWebViewClient(
    private val onResult: LambdaDispatcher,
    private val onFatalError: ActionInvoker,
    private val eventLogger: EventLogger
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Update the page finished state and calculate the page load duration
        eventLogger.pageFinished = true
        val startedAt = eventLogger.pageStartedAt
        // A start time of 0 or less means no start was recorded, so the duration is 0 rather than
        // the time since boot.
        eventLogger.pageLoadDuration = if (startedAt > 0L) SystemClock.elapsedRealtime() - startedAt else 0L
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Update the page started state
        eventLogger.pageStartedAt = SystemClock.elapsedRealtime()
        eventLogger.pageStarted = true
    }

    /**
     * If the request, its URL or the dispatcher's result is null, default handling applies;
     * otherwise the dispatcher's Boolean decides whether the WebView skips loading the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Invoke the redirection callback with the requested URL
        return request?.url?.toString()?.let { onResult(it) }
            ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // Log the renderer termination, detailing whether the crash occurred, and return true to signal it was handled.
        val didCrash = detail?.didCrash() ?: false
        eventLogger.clientLogger.formatAndLogError(
            component = "redirect_renderer_gone",
            event = "RedirectRendererGone",
            message = "WebView renderer terminated | did_crash=$didCrash",
        )
        // This WebView cannot be used once its renderer is gone, so the failure is escalated as
        // fatal.
        onFatalError()
        // Returning true tells the system the app handled the renderer's exit; returning false
        // would let it kill the app process.
        return true
    }

    /**
     * Called when a page load error occurs.
     *
     * This method processes the error and reports it using the EventLogger for analytics.
     *
     * @param view The WebView that is initiating the callback.
     * @param request The request that resulted in the error.
     * @param error The WebResourceError that occurred.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // Only main-frame failures are reported; errors for subresources are ignored.
        request?.let { request ->
            if (request.isForMainFrame) {
                val errorUrl = request.url?.toString() ?: ""
                // A missing error is reported with code -1 and an empty description.
                val errorCode = error?.errorCode ?: -1
                val errorDescription = error?.description?.toString() ?: ""
                // A malformed URL makes URI throw, and a URL without a host yields a null or empty
                // host; both cases are reported as "unknown".
                val errorHost = try {
                    URI(errorUrl).host.takeIf { !it.isNullOrEmpty() } ?: "unknown"
                } catch (e: Exception) {
                    "unknown"
                }

                // Report the main frame error with relevant details
                eventLogger.reportError(
                    WebViewErrorType.PAGE_LOAD,
                    errorCode,
                    errorDescription,
                    errorHost,
                    false
                )
            }
        }
    }

    /**
     * Called when an HTTP error response is received from the server.
     *
     * @param view The WebView that is initiating the callback.
     * @param request The request that resulted in the HTTP response.
     * @param response The WebResourceResponse received from the server.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, response)

        request?.let { request ->
            if (request.isForMainFrame) {
                val errorUrl = request.url?.toString() ?: ""
                // A missing response is reported with code -1 and an empty reason phrase.
                val errorCode = response?.statusCode ?: -1
                val errorMessage = response?.reasonPhrase ?: ""
                val errorHost = try {
                    URI(errorUrl).host.takeIf { !it.isNullOrEmpty() } ?: "unknown"
                } catch (e: Exception) {
                    "unknown"
                }

                // Report the HTTP error with relevant details
                eventLogger.reportError(
                    WebViewErrorType.HTTP,
                    errorCode,
                    errorMessage,
                    errorHost,
                    false
                )
            }
        }
    }

    /**
     * Called when an SSL error occurs while loading a resource.
     *
     * @param view The WebView that is initiating the callback.
     * @param handler The SslErrorHandler that handles SSL errors.
     * @param error The SslError that occurred during the resource load.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Unlike page-load and HTTP errors, SSL errors are reported without a main-frame check.
        val errorUrl = error?.url ?: ""
        val errorCode = error?.primaryError ?: -1
        val errorHost = try {
            URI(errorUrl).host.takeIf { !it.isNullOrEmpty() } ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }

        // Report the SSL error
        eventLogger.reportError(WebViewErrorType.SSL, errorCode, "SSL certificate error", errorHost, true)

        // The load is cancelled rather than allowed to proceed, after the error is reported.
        handler?.cancel() // Cancel the load
    }

}
