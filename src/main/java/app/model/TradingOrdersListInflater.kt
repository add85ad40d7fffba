/*
 * Inflates the order row layout and resolves its eight required text views one after another, in a
 * fixed order. The first lookup that returns null stops the chain, and the method throws with that
 * view's resource name. When all eight are found, they are packed with the root, cast to
 * MaterialCardView, into a ContentState.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.card.MaterialCardView

import app.databinding.ContentState
import androidx.viewbinding.ViewBindings

class TradingOrdersListInflater : (LayoutInflater, ViewGroup, Boolean) -> ContentState {

    /**
     * The layout is inflated without attaching; it is added to the parent only on request, before
     * the child views are checked.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ContentState {
        val view: View = layoutInflater.inflate(2131558509, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        // id tracks the child being looked up so a missing one can be reported
        var id = 2131361974
        val buyCurrencyText = ViewBindings.findChildViewById(view, 2131361974) as AppCompatTextView?
        if (buyCurrencyText != null) {
            id = 2131361977
            val buyValueText = ViewBindings.findChildViewById(view, 2131361977) as AppCompatTextView?
            if (buyValueText != null) {
                id = 2131362169
                val filledText = ViewBindings.findChildViewById(view, 2131362169) as AppCompatTextView?
                if (filledText != null) {
                    id = 2131362297
                    val transactionResultText = ViewBindings.findChildViewById(view, 2131362297) as AppCompatTextView?
                    if (transactionResultText != null) {
                        id = 2131362489
                        val rateText = ViewBindings.findChildViewById(view, 2131362489) as AppCompatTextView?
                        if (rateText != null) {
                            id = 2131362560
                            val sellCurrencyText = ViewBindings.findChildViewById(view, 2131362560) as AppCompatTextView?
                            if (sellCurrencyText != null) {
                                id = 2131362563
                                val sellValueText = ViewBindings.findChildViewById(view, 2131362563) as AppCompatTextView?
                                if (sellValueText != null) {
                                    id = 2131362932
                                    val dateText = ViewBindings.findChildViewById(view, 2131362932) as AppCompatTextView?
                                    if (dateText != null) {
                                        // The root is cast to MaterialCardView, so a layout with a
                                        // different root type fails here with ClassCastException.
                                        return ContentState(
                                            view as MaterialCardView, buyCurrencyText, buyValueText, filledText,
                                            transactionResultText, rateText, sellCurrencyText, sellValueText, dateText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, the first two views are found but filledText is missing, id still holds
        // 2131362169 at this point, so the message names that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val inflater = TradingOrdersListInflater()
    }
}
