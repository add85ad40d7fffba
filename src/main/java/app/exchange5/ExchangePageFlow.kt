/*
 * Collector that reshapes each emitted list according to the mode fixed at construction, then
 * passes it on to the wrapped collector. The slicing modes read pageIndex from the shared view
 * model. The row modes pass the full list and the view model to the mappers, which may update
 * lastDate as a side effect.
 */
package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class ExchangePageFlow(
    private val upstream: FlowCollector<List<Any?>>,
    private val viewModel: ExchangeViewModel,
    private val mode: Int,
) : FlowCollector<List<Any?>> {

    // Modes 0 and 2 cut the list down to the pages loaded so far; modes 1 and 3 keep the
    // exchanges matching the selected currencies, drop repeated uuids and map them to dated rows.
    override suspend fun emit(value: List<Any?>) {
        when (mode) {
            0 -> {
                // Keeps at most (pageIndex + 1) * 100 items. With pageIndex -1 the list is
                // emptied; with pageIndex 2 and 250 items, all 250 pass.
                val sliced = value.subList(0, minOf(value.size, (viewModel.pageIndex + 1) * 100))
                upstream.emit(sliced)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val filtered = (value as List<Transaction.Exchange>).asSequence().filter(CurrencyMatchFilter(viewModel))
                val holder = filtered
                    .distinctBy(TransactionUuidMapper)
                    .mapIndexed(ExchangeRowMapper(value, viewModel))
                    .toList()
                upstream.emit(holder)
            }
            2 -> {
                val sliced = value.subList(0, minOf(value.size, (viewModel.pageIndex + 1) * 100))
                upstream.emit(sliced)
            }
            else -> {
                // Mode 3 and any other value end up here; unlike mode 1, both currencies must
                // match.
                @Suppress("UNCHECKED_CAST")
                val filtered = (value as List<Transaction.Exchange>).asSequence().filter(CurrencyPairFilter(viewModel))
                val holder = filtered
                    .distinctBy(ExchangeUuidMapper)
                    .mapIndexed(ExchangeRowMapperAlt(value, viewModel))
                    .toList()
                upstream.emit(holder)
            }
        }
    }
}
