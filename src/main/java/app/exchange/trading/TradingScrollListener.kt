/*
 * Requests more data when the user scrolls the nested container to its bottom. fragment.isSwapMode
 * acts as a one-shot guard, and this listener only ever sets it to true.
 */
package app.exchange.trading

import android.view.View
import app.databinding.TradingBinding
import app.exchange8.LoadMore

class TradingScrollListener(
    private val fragment: ExchangeTradingFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollH: Int = (fragment.binding as TradingBinding).nestedContainer.getChildAt(0).height
        // For example, a 800-pixel viewport scrolled to 1200 over 2000-pixel content gives 2000 ≥
        // 2000, which counts as the bottom.
        val scrolled: Boolean =
            (fragment.binding as TradingBinding).nestedContainer.height + scrollY >= scrollH
        // Sends the event only once, when the content is scrolled to its bottom
        if (!fragment.isSwapMode && scrolled) {
            fragment.isSwapMode = true
            fragment.sendEvent(LoadMore)
        }
    }

}
