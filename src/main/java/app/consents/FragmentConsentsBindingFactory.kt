/*
 * Builds a FragmentConsentsBinding from the consents screen layout the same way the bottom sheet
 * factory does: required views are looked up in order, and viewId tracks the current lookup so a
 * null result reports that view's name. The web view, nested scroll and toolbar must all exist,
 * yet only the root and the web view go into the binding.
 */
package app.consents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.views.ViewLookup
import com.jalronex.application.R
import com.jalronex.application.databinding.FragmentConsentsBinding
import com.jalronex.application.view.toolbar.AppToolbar
import kotlin.jvm.internal.FunctionReferenceImpl

// Inflates the consents screen and fails with the id of the first missing view.
class FragmentConsentsBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentConsentsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentConsentsBinding {
        // Inflated unattached and attached by hand below, so the returned view is always the
        // layout root.
        val rootView = inflater.inflate(R.layout.fragment_consents, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        var viewId = R.id.web_view
        val webView = ViewLookup.findChildViewById(rootView, viewId) as WebView?

        if (webView != null) {

            viewId = R.id.nested_scroll

            val nestedScroll = ViewLookup.findChildViewById(rootView, viewId) as NestedScrollView?

            if (nestedScroll != null) {

                viewId = R.id.toolbar

                val toolbar = ViewLookup.findChildViewById(rootView, viewId) as AppToolbar?

                if (toolbar != null) {
                    // The nested scroll and toolbar are only checked for presence; the root must
                    // be a LinearLayout for this cast to succeed.
                    return FragmentConsentsBinding(
                        rootView as LinearLayout,
                        webView,
                    )
                }

            }

        }
        // If only the toolbar is missing, viewId still holds R.id.toolbar here, and its resource
        // name appears in the message.
        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)

    }

    companion object {
        val instance = FragmentConsentsBindingFactory()
    }
}
