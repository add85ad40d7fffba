/*
 * Refreshes one transaction held by the view model. It reads the first value of the transaction
 * mediator's flow for the wallet and transaction uuids and writes it over the list entry with the
 * same uuid. The class is itself a suspend function of CoroutineScope, so it can be launched
 * directly.
 */
package app.state5

import com.jalronex.domain.entities.data.transaction.Transaction
import app.account.AcquisitionFlowInteractor
import kotlin.collections.indexOfFirst
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class TransactionUpdate(private val viewModel: WalletDetailsViewModel, private val transaction: Transaction) :
    suspend (CoroutineScope) -> Unit {

    /** The launched form (TransactionsCollectCoroutine starts one a transaction): it runs [update]. */
    constructor(completion: Continuation<*>?, transaction: Transaction, viewModel: WalletDetailsViewModel) : this(viewModel, transaction)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val transactions = viewModel.transactions

        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        val wallet = viewModel.requireWallet()
        // first() suspends until the flow emits once; a null emission ends the update with the
        // list unchanged.
        val updatedTransaction = interactor.transactionMediator.getTransaction(
            wallet.uuid,
            transaction.uuid,
        )
            .first() ?: return

        val index = transactions.indexOfFirst { it.uuid == updatedTransaction.uuid }
        // A transaction that is no longer in the list is skipped, not added.
        if (index != -1) {
            transactions[index] = updatedTransaction
        }
    }
}
