/*
 * Tells DiffUtil which TradingPair items are the same row: those whose currencyFrom and currencyTo
 * both match. Equal currencies with any other difference under equals count as changed contents.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import app.exchange9.TradingPair

internal object ExchangeItemDiffCallback : DiffUtil.ItemCallback<TradingPair>() {
    override fun areItemsTheSame(oldItem: TradingPair, newItem: TradingPair): Boolean {
        return oldItem.currencyFrom == newItem.currencyFrom &&
            oldItem.currencyTo == newItem.currencyTo
    }

    override fun areContentsTheSame(oldItem: TradingPair, newItem: TradingPair): Boolean {
        return oldItem == newItem
    }
}
