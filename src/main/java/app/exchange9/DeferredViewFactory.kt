/*
 * Builds one of two UI objects for ExchangePairsFragment each time it is invoked, chosen by the
 * type code. Code 0 gives a MelriZoOverlay over the activity's decor view for HUNT_ITEM_6, and any
 * other code gives an ItemsAdapter diffed by ExchangeItemDiffCallback. Both send user actions back
 * to the fragment through TradingEventCallback, with codes 0 and 1.
 */
package app.exchange9

import android.view.ViewGroup
import com.jalronex.domain.enums.melrizo.MelriZoType
import app.list.ItemsAdapter
import app.list.ExchangeItemDiffCallback
import app.model.TradingItemAdapter
import app.selnerio.MelriZoOverlay

class DeferredViewFactory(
    private val owner: ExchangePairsFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> MelriZoOverlay(
                owner.requireActivity().window.decorView as ViewGroup,
                MelriZoType.HUNT_ITEM_6,
                TradingEventCallback(owner, 0)
            )

            else -> ItemsAdapter(
                ExchangeItemDiffCallback,
                listOf(TradingItemAdapter(TradingEventCallback(owner, 1)))
            )
        }
    }
}
