/*
 * Inflates the trading-orders layout and builds its binding from the empty-state card and orders
 * list. The view is always inflated unattached and is added to the container only when attach is
 * true. Any missing child makes it throw with that view's id.
 */
package app.exchange5

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.R
import com.jalronex.application.databinding.FragmentTradingOrdersBinding

object TradingOrdersBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTradingOrdersBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentTradingOrdersBinding {
        val layoutResId = R.layout.fragment_trading_orders
        val view = inflater.inflate(layoutResId, container, false)
        // When attach is true, container must not be null, or this throws.
        if (attach) container!!.addView(view)
        // Holds the id of the view looked up last, so the error names the missing one
        var id = R.id.empty_state
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, id)
        if (card != null) {
            id = R.id.orders_list
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recycler != null) {
                return FragmentTradingOrdersBinding(view as LinearLayout, card, recycler)
            }
        }
        // Reached only when a lookup returned null, so id names that view, e.g. orders_list when
        // the card was found but the list was not.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
