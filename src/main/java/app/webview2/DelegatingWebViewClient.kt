/*
 * Routes WebViewClient callbacks to one of five host objects chosen by type, casting delegate on
 * each call, so type and delegate must agree or the cast throws ClassCastException. Navigation
 * decisions come from shouldOverrideUrlLoading. Type 0 hands valid URLs to its host, type 4 turns
 * redirect and cancel URLs into completion, cancel or error, and type 1 turns success, fail and
 * check-status URLs into events or activity results. Page start, finish and error callbacks update
 * host state: loaded flags let type 2 replay a pending event and type 4 reveal its views, and type
 * 0 sets g on main-frame errors and reads it in onPageFinished. Types without a branch fall
 * through to the default WebViewClient behaviour.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.consents.ConsentsWebFragment
import app.consents.ContinueEvent
import app.exchange6.ExchangeWebViewFragment
import app.exchange6.SuccessEvent
import app.webview.dialog.WebDialog
import com.facebook.FacebookServiceException
import com.facebook.FacebookRequestError
import webview.WebViewError
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity
import java.util.regex.Pattern
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/**
 * [type] tells what [delegate] is: 0 a [ConversationExtensionView], 1 an [ExchangeWebViewFragment],
 * 2 a [SumsubWebViewActivity], 3 a [ConsentsWebFragment], 4 a [WebDialog].
 */
class DelegatingWebViewClient(
    val type: Int,
    val delegate: Any
) : WebViewClient() {

    /**
     * Only type 0 takes over here. It returns true only when the request is for the main frame and
     * its URL passes URLUtil.isValidUrl, so subframe navigations and invalid URLs keep loading in
     * the WebView.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        return when (type) {
            0 -> (delegate as ConversationExtensionView).run {
                // A null request or URL counts as invalid, so the fallback false leaves the load
                // to the WebView.
                val validUrl = request?.url?.let { URLUtil.isValidUrl(it.toString()) } ?: false
                if (request != null && request.isForMainFrame && validUrl) {
                    // e() runs before the URL string is passed to a.f, and returning true stops
                    // the WebView from loading the URL itself.
                    e()
                    request.url?.let { a.f.invoke(it.toString()) }
                    true
                } else {
                    false
                }
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * This string-based overload holds the type 4 and type 1 logic. For type 0 it mirrors the
     * request overload, but without a main-frame check because only a URL is given.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, url: String?
    ): Boolean {
        return when(type) {

            0 -> (delegate as ConversationExtensionView).run {
                when {
                    url != null && URLUtil.isValidUrl(url) -> {
                        e()
                        a.f.invoke(url)
                        true
                    }
                    else -> super.shouldOverrideUrlLoading(view, url)
                }
            }

            4 -> (delegate as WebDialog).run {
                // url!! throws NullPointerException on a null URL instead of returning a decision.
                url!!
                val uri = Uri.parse(url)
                // Example: the paths /v2.0/dialog/oauth and /dialog/share both match because the
                // version segment is optional, while /v2.0/other does not.
                val isDialogPath = uri.path != null &&
                        Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", uri.path)
                when {
                    // If it is a redirect URL, let the target determine
                    // what to do.
                    url.startsWith(redirectUrl) -> {
                        // Alternative parameter names are tried in turn: error, then error_type
                        // for the error, and error_msg, error_message, then error_description for
                        // the message.
                        val values = parseUrlParams(url)
                        var error = values.getString("error")
                        if (error == null) {
                            error = values.getString("error_type")
                        }
                        var errorMessage = values.getString("error_msg")
                        if (errorMessage == null) {
                            errorMessage = values.getString("error_message")
                        }
                        if (errorMessage == null) {
                            errorMessage = values.getString("error_description")
                        }
                        val errorCodeString = values.getString("error_code")
                        // -1 marks "no code". A missing, empty or non-numeric error_code leaves it
                        // at -1; for example error_code=abc gives -1 and error_code=190 gives 190.
                        var errorCode = -1
                        if (errorCodeString != null && !errorCodeString.isNullOrEmpty()
                        ) {
                            try {
                                errorCode = errorCodeString!!.toInt()
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                        // Success needs all three to be absent: no error, no message and code -1.
                        // Any one of them present routes to cancel or to an error.
                        if (error.isNullOrEmpty() &&
                            errorMessage.isNullOrEmpty() &&
                            errorCode == -1
                        ) {

                            // completeCalled keeps completion from being reported twice if the
                            // redirect fires again. With no uiListener, nothing is reported and
                            // the dialog is not dismissed here.
                            if (uiListener != null && !completeCalled) {
                                completeCalled = true
                                uiListener!!.onComplete(values,null)
                                dismiss()
                            }

                        } else if (error != null &&
                            (error == "access_denied" ||
                                    error == "OAuthAccessDeniedException")
                        ) {
                            cancel()
                        } else if (errorCode == 4201) {
                            // An error_code of 4201 is also treated as a cancel rather than as an
                            // error.
                            cancel()
                        } else {
                            // Every other combination becomes a FacebookServiceException built
                            // from the code, error and message, even when only one of them was
                            // present.
                            val requestError = FacebookRequestError(
                                errorCode, error, errorMessage
                            )
                            onError(
                                FacebookServiceException(
                                    requestError, errorMessage
                                )
                            )
                        }
                    }
                    // If cancel URL is invoked, use our own indicator to
                    // determine what to do.
                    url.startsWith("fbconnect://cancel") -> {
                        // The redirect branch is checked first, so a URL matching both prefixes is
                        // handled as a redirect.
                        cancel()
                    }
                    else -> {
                        // Dialog pages and touch URLs stay in the web view,
                        // anything else is opened outside of it.
                        if (isDialogPath || url.contains("touch")) {
                            // return@run false lets the WebView load the page itself and skips the
                            // true at the end of the block.
                            return@run false
                        }
                        // Other URLs go to whichever app handles ACTION_VIEW. If no app can handle
                        // them, the WebView loads the URL instead.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            return@run false
                        }
                    }
                }
                // This is reached by the redirect, cancel and external-launch paths, so the
                // WebView does not load those URLs.
                true
            }
            // The substring checks run in order, so a URL containing both success and fail only
            // sends SuccessEvent.
            1 -> (delegate as ExchangeWebViewFragment).run {
                // Both !! expressions throw on null before any URL check runs.
                view!!
                url!!
                if (url.contains("success"))  sendEvent(SuccessEvent(urlString = url))
                else if (url.contains("fail")) {
                    val uri = Uri.parse(url)
                    val status = uri.getQueryParameter("status")
                    // status=back just finishes the host activity. Any other fail URL casts
                    // listener to ExchangeWebViewActivity and finishes it with result code 3, so
                    // listener must be that activity.
                    if (status == "back") requireActivity().finish()
                    else (listener as ExchangeWebViewActivity).run {
                        setResult(3)
                        finish()
                    }
                }
                else if (url.contains("check-status")) {
                    val uri = Uri.parse(url)
                    val transactionId: String? = uri.getQueryParameter("merchant_transaction_id")

                    // Without a merchant_transaction_id query parameter nothing happens here. With
                    // one, it is returned under the key merchantTransactionId with result code 4.
                    transactionId?.let {
                        (listener as ExchangeWebViewActivity).run {
                            val resultIntent = Intent()
                            resultIntent.putExtra("merchantTransactionId", transactionId)

                            setResult(4, resultIntent)
                            finish()
                        }

                    }
                }

                // Every type 1 URL, including those that just finished the activity, is loaded
                // here by hand and true is returned. Any exception from loadUrl is swallowed.
                try {
                    view.loadUrl(url)
                } catch (ignored: Exception) { }
                true
            }

            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        when (type) {
            0 -> (delegate as ConversationExtensionView).run {
                super.onPageFinished(view, url)
                // This runs only when the page reports progress 100 and g is false. The error
                // callbacks below set g, so a failed page skips a.g and a.d. The title goes to a.d
                // only when it differs from the URL.
                if (view != null && view.progress == 100 && g.not()) {
                    a.g.invoke()
                    if (view.title != view.url) a.d.invoke(view.title)
                }
            }
            2 -> {
                super.onPageFinished(view, url)
                (delegate as SumsubWebViewActivity).run {
                    // isPageLoaded is set first. Then a pendingEvent held back before the page
                    // finished is handled and cleared, so this callback does not handle it again.
                    isPageLoaded = true
                    val event = pendingEvent
                    if (event != null) {
                        handleEvent(event)
                        pendingEvent = null
                    }
                }
            }
            4 -> (delegate as WebDialog).run {
                super.onPageFinished(view, url)
                // Hide the progress dialog unless inline, then reveal the dialog's views
                if (!isInline) {
                    // This pairs with onPageStarted, which shows the same progress dialog under
                    // the same isInline condition.
                    dialog?.dismiss()
                }

                background?.setBackgroundColor(Color.TRANSPARENT)

                webView?.visibility = View.VISIBLE

                closeImage?.visibility = View.VISIBLE

                // pageLoaded records that at least one page has finished.
                pageLoaded = true

            }
            3 -> (delegate as ConsentsWebFragment).run {
                super.onPageFinished(view, url)
                // ContinueEvent is sent on every onPageFinished call, so it is sent more than once
                // if several pages load.
                sendEvent(ContinueEvent)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        when (type) {
            4 -> (delegate as WebDialog).run {
                super.onPageStarted(view, url, favicon)
                // Show the progress dialog unless the dialog is inline.
                if (!isInline) {
                    // The show here is undone by the dismiss in onPageFinished.
                    dialog?.show()
                }
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when (type) {
            0 -> (delegate as ConversationExtensionView).run {

                // For type 0, a main-frame failure invokes a.e and sets g, which blocks the
                // onPageFinished handling above. Only errors outside the main frame reach super.
                request?.let {
                    if (it.isForMainFrame)  {
                        a.e.invoke()
                        g = true
                    }
                }
                if (request?.isForMainFrame != true) super.onReceivedError(view, request, error)
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        when (type) {
            // This overload carries no request, so type 0 treats every error as a main-frame
            // failure.
            0 -> (delegate as ConversationExtensionView).run {
                a.e.invoke()
                g = true
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
            4 -> (delegate as WebDialog).run {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Type 4 passes the description, code and failing URL to the dialog's onError.
                onError(
                    WebViewError(description, errorCode, failingUrl)
                )
            }

            else -> super.onReceivedError(view, errorCode, description, failingUrl)

        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when (type) {
            // HTTP error statuses on the main frame mark type 0 as failed in the same way. Unlike
            // onReceivedError, this path calls super in every case.
            0 -> (delegate as ConversationExtensionView).run {
                request?.let {
                    if (it.isForMainFrame)  {
                        a.e.invoke()
                        g = true
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?
    ) {
        when (type) {
            4 -> (delegate as WebDialog).run {
                super.onReceivedSslError(view, handler, error)
                // The handler is cancelled rather than allowed to proceed, and then the dialog
                // reports ERROR_FAILED_SSL_HANDSHAKE. handler!! throws if the handler is null.
                handler!!.cancel()
                onError(WebViewError(null, ERROR_FAILED_SSL_HANDSHAKE, null))
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }



}
