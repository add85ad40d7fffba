/*
 * Applies one kind of update to a TradingPairsViewModel, picked by the kind fixed at construction.
 * Kind 0 rebuilds the owner's pair list from screen data, kinds 2 and 3 derive lists from it, and
 * any other kind stores a query; these rerun filter and search and return Unit. Kinds 1, 4 and 5
 * return a state copy holding the owner's query or filters. Each branch casts its argument to one
 * fixed type.
 */
package app.exchange9

import app.support.ZenriRexHelper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.TradingPairData
import com.jalronex.domain.entities.screens.exchange.ExchangePairScreenData
import kotlin.math.abs

class ExchangeStateUpdater(
    private val owner: TradingPairsViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = p1 as ExchangePairScreenData
                owner.allPairs = data.tradingPairs.map {
                    TradingPair(
                        it.currencyFrom,
                        it.currencyTo,
                        it.rate,
                        it.difference,
                        when {
                            // For example, 2.5 gives "+ 2.5 %" and -1.2 gives "- 1.2 %", since abs
                            // strips the sign; codes BTC and USDT label the pair "BTC/USDT".
                            it.difference > 0 -> "+ ${it.difference} %"
                            it.difference < 0 -> "- ${abs(it.difference)} %"
                            else -> "${it.difference} %"
                        },
                        "${it.currencyFrom.systemCode}/${it.currencyTo.systemCode}"
                    )
                }
                val query = data.initSearchQuery
                owner.searchQuery = query
                owner.postEffect(SetQuerySearchEffect(query))
                // Runs last, so filtering sees both the new pairs and the new query.
                owner.applyFilterAndSearch()
                Unit
            }
            1 -> {
                val s = p1 as ExchangePairsState
                s.copy(searchText = owner.searchQuery)
            }
            2 -> {
                val favs = p1 as Set<Currency>
                // Reads allPairs, so it works on the list from the latest kind 0 load.
                owner.gainerPairs = ZenriRexHelper.filterTradingPairs(favs, owner.allPairs)
                owner.applyFilterAndSearch()
                Unit
            }
            3 -> {
                val list = p1 as List<TradingPairData>
                owner.popularPairs = ZenriRexHelper.filterTradingPairs(list, owner.allPairs)
                owner.applyFilterAndSearch()
                Unit
            }
            4 -> {
                val s = p1 as ExchangePairsState
                s.copy(filters = owner.filterOptions)
            }
            5 -> {
                val s = p1 as ExchangePairsState
                s.copy(filters = owner.filterOptions)
            }
            else -> {
                // An empty query is stored too, so clearing the field lifts the filter and clears the
                // shown text.
                val query = p1 as String
                owner.searchQuery = query
                owner.applyFilterAndSearch()
                owner.updateState { (it as ExchangePairsState).copy(searchText = query) }
                Unit
            }
        }
    }
}
