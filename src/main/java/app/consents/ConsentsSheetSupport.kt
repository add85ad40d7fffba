package app.consents

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The consent document's web client: the document's own pages open inside the sheet's web view. */
class ConsentsWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}

/** Joins two texts (java.lang.String.concat, which the consents bindings call). */
internal fun String.concat(other: String): String = this + other
