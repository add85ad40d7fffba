/*
 * Inflates the review-order layout and builds a BottomSheetReviewOrderBinding from it, failing at
 * once if any expected child view is absent. The inflater property exposes inflate as a function
 * value so the sheet can pass it to its base class constructor. inflate looks up each child by
 * resource id through ComposeViewHost.findChildById, and any null result goes to missing, which
 * throws. Some lookups keep their result for the binding and others only check that the view
 * exists. The root and eleven children are passed to the binding constructor in a fixed positional
 * order.
 */
package app.exchange.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.BottomSheetReviewOrderBinding
import views.ViewFinder as ComposeViewHost
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.image.CoinImageView
import com.jalronex.core_ui.bottomsheet.BottomSheetCloseButton
import com.jalronex.core_ui.bottomsheet.BottomSheetHandleView

object ReviewOrderBindingInflater {

    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetReviewOrderBinding =
        ReviewOrderBindingInflater::inflate

    @JvmStatic
    fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetReviewOrderBinding {
        // Inflating with attachToRoot false makes inflate return the layout root itself, not the
        // parent. The parent still supplies layout params, and attaching is done by hand below.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_review_order, parent, false)
        if (attachToParent) {
            // A caller passing true must also pass a non-null parent.
            parent!!.addView(view)
        }

        val tvReviewOrderSwap = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131361976)
            ?: missing(view, 2131361976))
        val tvReviewOrderSwapSmall = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131361977)
            ?: missing(view, 2131361977))
        val bottomSheetThroughLine = (ComposeViewHost.findChildById<BottomSheetCloseButton>(view,
            2131362014)
            ?: missing(view, 2131362014))
        val ivFromCurrency = (ComposeViewHost.findChildById<CoinImageView>(view, 2131362023)
            ?: missing(view, 2131362023))
        val btnReviewOrderSwapAction = (ComposeViewHost.findChildById<AppButton>(view,
            2131362046)
            ?: missing(view, 2131362046))
        // This result is discarded. The lookup only makes inflation fail here if the layout lacks
        // this view, even though the binding does not expose it.
        ComposeViewHost.findChildById<AppCompatImageView>(view, 2131362070)
            ?: missing(view, 2131362070)
        ComposeViewHost.findChildById<AppCompatImageView>(view, 2131362092)
            ?: missing(view, 2131362092)
        ComposeViewHost.findChildById<AppCompatTextView>(view, 2131362094)
            ?: missing(view, 2131362094)
        ComposeViewHost.findChildById<AppCompatTextView>(view, 2131362158)
            ?: missing(view, 2131362158)
        val tvReviewOrderSwapBig = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131362159)
            ?: missing(view, 2131362159))
        ComposeViewHost.findChildById<BottomSheetHandleView>(view, 2131362250)
            ?: missing(view, 2131362250)
        ComposeViewHost.findChildById<AppCompatImageView>(view, 2131362252)
            ?: missing(view, 2131362252)
        ComposeViewHost.findChildById<LinearLayout>(view, 2131362254)
            ?: missing(view, 2131362254)
        val tvFromAmount = (ComposeViewHost.findChildById<AppCompatTextView>(view, 2131362255)
            ?: missing(view, 2131362255))
        val tvReviewOrderTypeBuySell = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131362436)
            ?: missing(view, 2131362436))
        val tvReviewOrderTitle = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131362560)
            ?: missing(view, 2131362560))
        val tvReviewOrderSubtitle = (ComposeViewHost.findChildById<AppCompatTextView>(view,
            2131362562)
            ?: missing(view, 2131362562))
        val tvPairText = (ComposeViewHost.findChildById<AppCompatTextView>(view, 2131362563)
            ?: missing(view, 2131362563))
        ComposeViewHost.findChildById<AppCompatTextView>(view, 2131362938)
            ?: missing(view, 2131362938)

        // The layout root must be a ConstraintLayout or this cast throws. The arguments are
        // positional, so their order must match the binding constructor's parameter order exactly.
        return BottomSheetReviewOrderBinding(
            view as ConstraintLayout,
            tvReviewOrderSwap,
            tvReviewOrderSwapSmall,
            bottomSheetThroughLine,
            ivFromCurrency,
            btnReviewOrderSwapAction,
            tvReviewOrderSwapBig,
            tvFromAmount,
            tvReviewOrderTypeBuySell,
            tvReviewOrderTitle,
            tvReviewOrderSubtitle,
            tvPairText
        )
    }

    /**
     * Returning Nothing lets each elvis expression above have a non-null type, so the binding gets
     * no nullable views.
     */
    private fun missing(
        view: View,
        id: Int
    ): Nothing {
        // getResourceName throws Resources.NotFoundException for an id unknown to these resources,
        // in which case that exception escapes instead of the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
