package app.support

import app.exchange9.TradingPair
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.exchange.TradingPairData
import interactors.matchingPairs

/** The trading pairs screen's picks of its loaded pairs (the favourite and the popular pairs). */
object ZenriRexHelper {
    /**
     * The pairs of [pairs] that [filters] name: filter pairs (ExchangeFilterTradingPair, kept as
     * target and source) or loaded pairs (TradingPairData, the same pair).
     */
    fun filterTradingPairs(filters: Collection<*>, pairs: List<TradingPair>): List<TradingPair> {
        val named = filters.filterIsInstance<ExchangeFilterTradingPair>().matchingPairs(pairs)
        val loaded = filters.filterIsInstance<TradingPairData>()
        return pairs.filter { pair ->
            pair in named || loaded.any { it.currencyFrom == pair.currencyFrom && it.currencyTo == pair.currencyTo }
        }
    }
}
