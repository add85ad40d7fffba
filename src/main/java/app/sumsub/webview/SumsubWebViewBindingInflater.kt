/*
 * Inflates the Sumsub web view layout with no parent. It wraps the layout in a view binding that
 * holds the back button and web view, both found by id.
 */
package app.sumsub.webview

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivitySumsubWebViewBinding
import com.jalronex.application.view.button.icon.AppIconButton
import androidx.viewbinding.ViewBindings as ViewLookup

val SumsubWebViewBindingInflater: (LayoutInflater) -> ActivitySumsubWebViewBinding = { inflater ->
    val root = inflater.inflate(R.layout.activity_sumsub_web_view, null, false)
    val backButton = ViewLookup.findChildViewById(root, R.id.backButton) as AppIconButton?
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.backButton))
    val webView = ViewLookup.findChildViewById(root, R.id.webView) as WebView?
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webView))
    ActivitySumsubWebViewBinding(root as ConstraintLayout, backButton, webView)
}
