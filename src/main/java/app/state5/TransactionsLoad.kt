/*
 * Fetches one page of transactions for the view model's wallet and passes it to
 * updateTransactions. The request is bounded above by the given transaction's timestamp, uses the
 * view model's current page cursor and asks for at most 50 items. Only the flow's first emission
 * is used. Like TransactionUpdate, the class is a suspend function of CoroutineScope whose invoke
 * runs load.
 */
package app.state5

import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import app.account.AcquisitionFlowInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.datetime.DateTime as TimeBound

internal class TransactionsLoad(private val transaction: Transaction, private val viewModel: WalletDetailsViewModel) :
    suspend (CoroutineScope) -> Unit {

    /** The launched form (TransactionsCollectCoroutine starts it for the latest transaction): it runs [load]. */
    constructor(completion: Continuation<*>?, transaction: Transaction, viewModel: WalletDetailsViewModel) : this(transaction, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val from = transaction.timestamp
        val cryptoWallet = viewModel.requireWallet()
        // The transaction's timestamp becomes toTime, the upper bound; no lower bound is passed.
        val to = TimeBound(from)
        val pageCursor = viewModel.pageCursor
        val requestData = TransactionRequestData(
            cryptoWallet = cryptoWallet,
            type = 0,
            limit = 50,
            pageCursor = pageCursor,
            toTime = to,
        )

        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        val transactions = interactor.transactionMediator.getTransactions(requestData)
            .first()

        // A null result becomes an empty list, so updateTransactions is still called.
        viewModel.updateTransactions(transactions.orEmpty())
    }
}
