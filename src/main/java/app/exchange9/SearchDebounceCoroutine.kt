/*
 * Waits until the owner's effect channel has been quiet for 500 ms. It then records the settled
 * query in one of two aggregators, chosen by whether the query found no results.
 */
package app.exchange9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun CoroutineScope.searchDebounce(owner: TradingPairsViewModel) {
    owner.effectChannel
        .debounce(500L)
        .collectLatest { (query, isNoResults) ->
            with(owner.exchangeNoResultsQueryAggregator) {
                // Only queries of 3 to 15 characters count, so "bt" is dropped and "btc" is kept.
                if (query.length in 3..15 && isNoResults && !query.isBlank()) {
                    // A query that does not continue the previous one starts a new batch
                    if (lastQuery.isNotEmpty() && !query.startsWith(lastQuery, false)) {
                        flush()
                    }
                    if (lastQuery != query) {
                        queries.add(query)
                        lastQuery = query
                    }
                }
            }
            with(owner.exchangeQueryAggregator) {
                if (query.length in 3..15 && !isNoResults && !query.isBlank()) {
                    // As above, "eth" then "ethe" stay in one batch, but "eth" then "btc" flushes
                    // first; the prefix check is case-sensitive.
                    if (lastQuery.isNotEmpty() && !query.startsWith(lastQuery, false)) {
                        flush()
                    }
                    if (lastQuery != query) {
                        queries.add(query)
                        lastQuery = query
                    }
                }
            }
        }
}
