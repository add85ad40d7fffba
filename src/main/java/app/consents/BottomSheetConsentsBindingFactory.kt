/*
 * Builds a BottomSheetConsentsBinding by inflating the consents layout and then looking up six
 * child views in a fixed order: apply button, description text, close button, web view, footer and
 * nested scroll. Each lookup runs only after the previous one succeeded. viewId always holds the
 * id of the lookup being tried, so when one returns null, control falls out of the nested ifs with
 * viewId naming the missing view. The shared companion instance is what ConsentsBottomSheet hands
 * to its base fragment.
 */
package app.consents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import app.views.ViewLookup
import com.jalronex.application.R
import com.jalronex.application.databinding.BottomSheetConsentsBinding
import com.jalronex.application.view.button.AppButton
import com.jalronex.core_ui.bottomsheet.BottomSheetCloseButton
import kotlin.jvm.internal.FunctionReferenceImpl

// Inflates the consents bottom sheet and fails with the id of the first missing view.
class BottomSheetConsentsBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetConsentsBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetConsentsBinding {
        // Inflates without attaching so the root can be added by hand below; passing true to
        // inflate would make it return the parent instead of the layout root.
        val rootView = inflater.inflate(R.layout.bottom_sheet_consents, parent, false)
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws before any view lookup runs.
            parent!!.addView(rootView)
        }
        // viewId is reassigned before every lookup and is read only on the failure path at the
        // end.
        var viewId = R.id.apply_button
        val applyButton = ViewLookup.findChildViewById(rootView, viewId) as AppButton?

        if (applyButton != null) {
            viewId = R.id.description_text_view

            val descriptionTextView = ViewLookup.findChildViewById(rootView, viewId) as AppCompatTextView?

            if (descriptionTextView != null) {

                viewId = R.id.close_button

                val closeButton = ViewLookup.findChildViewById(rootView, viewId) as BottomSheetCloseButton?

                if (closeButton != null) {

                    viewId = R.id.web_view

                    val webView = ViewLookup.findChildViewById(rootView, viewId) as WebView?

                    if (webView != null) {

                        viewId = R.id.footer_layout

                        val footerLayout = ViewLookup.findChildViewById(rootView, viewId) as LinearLayout?

                        if (footerLayout != null) {

                            viewId = R.id.nested_scroll

                            val nestedScroll = ViewLookup.findChildViewById(rootView, viewId) as NestedScrollView?

                            if (nestedScroll != null) {
                                // The root is cast to LinearLayout, so the layout's root element
                                // must be one; otherwise a ClassCastException is thrown instead of
                                // the missing-view error.
                                return BottomSheetConsentsBinding(
                                    rootView as LinearLayout,
                                    applyButton,
                                    descriptionTextView,
                                    closeButton,
                                    webView,
                                    footerLayout,
                                    nestedScroll,
                                )
                            }

                        }

                    }

                }

            }

        }
        // getResourceName turns the id into its full resource name; for a layout lacking only the
        // footer, viewId still holds R.id.footer_layout and that name ends the message.
        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * The factory holds no state, so one instance serves every inflation.
         */
        val instance = BottomSheetConsentsBindingFactory()
    }
}
