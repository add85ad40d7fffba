/*
 * Filters the view model's transactions and finds the one with the greatest timestamp, which is
 * null if none pass. It then runs TransactionsCollectCoroutine inside coroutineScope, which
 * returns only after every coroutine launched in it completes. After that, if some transaction
 * passes the filter, the chart data are updated and the Loaded content state is dispatched.
 */
package app.state5

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.coroutineScope
import app.wallet.overview.WalletMapper2

internal class LatestTransactionLookup(private val viewModel: WalletDetailsViewModel) {

    suspend fun lookup() {
        val actualTransactions = viewModel.transactions.asSequence().filter(WalletMapper2(19))
        val latestTransactionSize =
            actualTransactions.maxByOrNull(Transaction::timestamp)

        coroutineScope {
            TransactionsCollectCoroutine(actualTransactions, latestTransactionSize, viewModel).run()
        }

        // The sequence is lazy, so count() applies the filter again to the list as it stands after
        // the collection.
        if (actualTransactions.count() > 0) {
            viewModel.updateChartData()
            viewModel.dispatchEvent(ContentState.Loaded)
        }
    }
}
