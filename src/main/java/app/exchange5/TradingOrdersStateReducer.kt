/*
 * Groups (date key, transaction) pairs by key in first-seen order and puts a DateItem header
 * before each group. For example, (A,t1),(B,t2),(A,t3) give [Date A, t1, t3, Date B, t2], with the
 * empty card hidden.
 */
package app.exchange5

import app.model.DateItem
import app.model.TransactionItem

class TradingOrdersStateReducer(private val transactions: List<Pair<String, TransactionItem>>) : (TradingOrderState) -> TradingOrderState {

    override fun invoke(currentState: TradingOrderState): TradingOrderState {
        return transactions.groupBy { it.first }
            .mapValues { it.value.map { pair -> pair.second } }
            .let { groupedTxs ->
                val items = groupedTxs.flatMap { (nameTimestampPair, data) ->
                    listOf(DateItem(nameTimestampPair)) + data
                }
                TradingOrderState(items, false)
            }
    }
}
