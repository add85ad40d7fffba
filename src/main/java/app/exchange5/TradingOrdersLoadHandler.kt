package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction

class TradingOrdersLoadHandler(private val viewModel: ExchangeViewModel) : (List<Transaction>) -> Unit {

    override fun invoke(transactions: List<Transaction>) {
        // A full page of 100 means more may be loaded
        viewModel.isReadyToLoad = transactions.size == 100
        // Sent on every result, including an empty or partial page.
        viewModel.dispatchEvent(DismissAction)
    }
}
