package app.flow4

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator

/**
 * The wallet-signing screen's interactor: the transaction's signing link and its status come from
 * [repository].
 */
class TransactionInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val repository: TransactionMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The transaction detail screen's name for [repository]. */
    val transactionRepository: TransactionMediator get() = repository

    /** The on-hold preferences (whether the on-hold confirmation is skipped); set by the graph. */
    val preferences: TransactionOnHoldMediator get() = internalTransactionOnHoldMediator
}
