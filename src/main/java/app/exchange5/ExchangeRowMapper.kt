/*
 * Turns each exchange into a pair of a date heading and a display item. The heading is the today
 * string for the current day and a long date in the system zone otherwise.
 */
package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction
import app.model.TransactionItem
import app.datetime.DateTime
import com.jalronex.application.R
import kotlinx.datetime.TimeZone

class ExchangeRowMapper(
    private val transactions: List<Any?>,
    private val viewModel: ExchangeViewModel,
) : Function2<Int, Transaction.Exchange, Pair<String, TransactionItem>> {

    override fun invoke(index: Int, exchange: Transaction.Exchange): Pair<String, TransactionItem> {
        // index counts rows left after filtering and uuid de-duplication, while lastIndex belongs
        // to the whole input list. On a match, lastDate is recorded and the next page request uses
        // it as its end date.
        if (index == transactions.lastIndex) {
            viewModel.lastDate = DateTime(exchange.timestamp)
        }
        val dateTime = DateTime(exchange.timestamp)
        val dateString = if (dateTime.isToday()) {
            viewModel.context.getString(R.string.today)
        } else {
            dateTime.formatLongDate(TimeZone.currentSystemDefault(), viewModel.locale)
        }
        val item = ExchangeViewModel.buildExchangeItem(
            viewModel,
            exchange,
            viewModel.fiatCurrencies,
            viewModel.cryptoCurrencies,
        )
        return Pair(dateString, item)
    }
}
