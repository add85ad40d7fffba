/*
 * Builds an ExchangeItem binding for the trading information screen from one layout resource.
 * invoke inflates the root and optionally attaches it to the parent. It then looks up each child
 * view by id and throws a NullPointerException naming the id if that view is absent. The found
 * views go to the ExchangeItem constructor in a fixed order, which must match the constructor's
 * parameters.
 */
package trading.information

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import app.databinding.ExchangeItem
import androidx.viewbinding.ViewBindings as ViewBindingUtils

/**
 * Inflates the trading information layout and binds its required views.
 */
public object TradingInformationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ExchangeItem {
  /**
   * Implementing the function type lets this object be passed as a value, which is how
   * TradingInformationFragment hands it to BaseBindingFragment.
   */
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ExchangeItem {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // while the parent still supplies layout params. Attaching is done by hand below.
    val view = inflater.inflate(2131558484, parent, false)

    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or the assertion throws.
      parent!!.addView(view)
    }

    val aboutCard: LinearLayout = ViewBindingUtils.findChildViewById(view, 2131361807)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361807)}")

    // This view is only checked for presence; its result is neither kept nor passed to
    // ExchangeItem.
    ViewBindingUtils.findChildViewById<MaterialCardView>(view, 2131361808)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361808)}")

    val aboutText: TextView = ViewBindingUtils.findChildViewById(view, 2131361809)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361809)}")

    val cardEmpty: MaterialCardView = ViewBindingUtils.findChildViewById(view, 2131361988)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361988)}")

    val depositBottomTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362006)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362006)}")

    val depositTopTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362007)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362007)}")

    val feeTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362295)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362295)}")

    val marketCard: MaterialCardView = ViewBindingUtils.findChildViewById(view, 2131362296)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362296)}")

    val toggleArrow: AppCompatImageView = ViewBindingUtils.findChildViewById(view, 2131362569)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362569)}")

    val toggleText: TextView = ViewBindingUtils.findChildViewById(view, 2131362570)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362570)}")

    val startTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362949)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362949)}")

    val chartPeriodTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362989)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362989)}")

    val amountTextView: AppCompatTextView = ViewBindingUtils.findChildViewById(view, 2131362990)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362990)}")

    return ExchangeItem(
      view as LinearLayout,
      aboutCard,
      aboutText,
      cardEmpty,
      depositBottomTextView,
      depositTopTextView,
      feeTextView,
      marketCard,
      toggleArrow,
      toggleText,
      startTextView,
      chartPeriodTextView,
      amountTextView,
    )
  }
}
