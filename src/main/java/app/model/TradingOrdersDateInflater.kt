/*
 * Inflates a layout whose root is a single TextView and wraps that view as both the root and the
 * text of a TwoTextBinding; one shared instance is exposed through the companion.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.databinding.TwoTextBinding

class TradingOrdersDateInflater : (LayoutInflater, ViewGroup, Boolean) -> TwoTextBinding {

    companion object {
        val inflater = TradingOrdersDateInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): TwoTextBinding {
        // The view is inflated unattached and added to the parent only when attachToParent is set.
        val view: View? = layoutInflater.inflate(2131558508, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root is the date text itself
        val textView = view as TextView
        return TwoTextBinding(textView, textView)
    }
}
