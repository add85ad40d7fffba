package app.ui

import android.view.View
import app.exchange10.ProviderSelectedEvent
import app.exchange10.ProviderClickListener
import app.exchange9.TradingEventCallback
import app.model.TradingItemAdapter
import app.model.TransactionItem
import app.orders.OrderClickListener
import app.providerselect.ui.Provider

/**
 * A row tap of TradingItemAdapter, routed by the row kind: 2 an order (its listener gets the
 * transaction uuid), 23 a trading pair (handed to the pairs callback), 24 a provider (the provider
 * screen selects its quote).
 */
class AdapterClickListener(
    private val kind: Int,
    private val adapter: TradingItemAdapter,
    private val item: Any,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            2 -> (adapter.listener as OrderClickListener).invoke((item as TransactionItem).uuid)
            23 -> (adapter.listener as TradingEventCallback).invoke(item)
            else -> (adapter.listener as ProviderClickListener).sendEvent(ProviderSelectedEvent((item as Provider).quoteUuid))
        }
    }
}
