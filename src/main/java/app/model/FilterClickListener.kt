package app.model

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.ButtonLayoutBinding
import app.exchange9.ExchangeFilterListener
import app.exchange9.FilterSelectEvent
import app.list.SelectableItem

/**
 * A tap on a filter chip of TradingItemAdapter: the chip takes its selected background at once and
 * the pairs screen is asked to filter by the chip's type.
 */
internal class FilterClickListener(
    private val binding: ButtonLayoutBinding,
    private val selectedBackground: Drawable,
    private val adapter: TradingItemAdapter,
    private val filter: SelectableItem,
    @Suppress("unused") private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.button.background = selectedBackground
        (adapter.listener as ExchangeFilterListener).sendEvent(FilterSelectEvent(filter.type))
    }
}
