/*
 * Routes the app's web screens' navigation and page-finished callbacks to the screen object in
 * delegate, picked by type. For type 1, shouldOverrideUrlLoading checks the URL for success, fail
 * or check-status markers, then sends an event or finishes the host activity with a result code,
 * and finally loads the URL itself. For type 2, onPageFinished marks the page ready and replays a
 * waiting launch. Type 3 sends a buy event once a page finishes. Any other type falls back to the
 * default WebViewClient behaviour.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.consents.BuyEvent
import app.consents.ConsentsWebFragment
import app.exchange6.ExchangeWebViewFragment
import app.exchange6.SuccessEvent
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity

/**
 * The app's own web screens' client (DelegatingWebViewClient's project cases; its other cases are the chat
 * and login SDKs' internals). [type] tells what [delegate] is: 1 an [ExchangeWebViewFragment], 2 a
 * [SumsubWebViewActivity], 3 a [ConsentsWebFragment].
 */
class ScreenWebViewClient(
    val type: Int,
    val delegate: Any
) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView?, url: String?
    ): Boolean {
        return when (type) {
            1 -> (delegate as ExchangeWebViewFragment).run {
                view!!
                url!!
                // The markers are substring checks tried in this order, so a URL that contains
                // both "success" and "fail" is handled only as a success.
                if (url.contains("success"))  sendEvent(SuccessEvent(url))
                else if (url.contains("fail")) {
                    val uri = Uri.parse(url)
                    val status = uri.getQueryParameter("status")
                    // A status of "back" closes the activity with no result set; any other status,
                    // or none, ends the host activity with result 3.
                    if (status == "back") requireActivity().finish()
                    else (listener as ExchangeWebViewActivity).run {
                        setResult(3)
                        finish()
                    }
                }
                else if (url.contains("check-status")) {
                    val uri = Uri.parse(url)
                    val transactionId: String? = uri.getQueryParameter("merchant_transaction_id")

                    // A check-status URL without merchant_transaction_id finishes nothing and is
                    // only loaded.
                    transactionId?.let {
                        (listener as ExchangeWebViewActivity).run {
                            val resultIntent = Intent()
                            resultIntent.putExtra("merchantTransactionId", transactionId)

                            setResult(4, resultIntent)
                            finish()
                        }

                    }
                }

                // Every type-1 URL is still loaded here, even after the activity was told to
                // finish; load errors are dropped, and returning true keeps the WebView from
                // loading it a second time.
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
            2 -> {
                super.onPageFinished(view, url)
                (delegate as SumsubWebViewActivity).run {
                    // A launch that arrived before the page had loaded waits in pendingLaunch. The
                    // latest one is replayed once here and then cleared.
                    webReady = true
                    val launch = pendingLaunch
                    if (launch != null) {
                        launchWebSdk(launch)
                        pendingLaunch = null
                    }
                }
            }
            3 -> (delegate as ConsentsWebFragment).run {
                super.onPageFinished(view, url)
                sendEvent(BuyEvent())
            }
            else -> super.onPageFinished(view, url)
        }
    }
}
