package app.transactiononhold

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator

/**
 * Auth, server status and the on-hold transaction mediator go to BaseMediator; the transaction
 * mediator is kept private to this class.
 */
class TransactionOnHoldStep(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val transactionMediator: TransactionMediator,
    transactionOnHoldMediator: TransactionOnHoldMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.transactionOnHoldMediator = transactionOnHoldMediator
    }
}
