package app.transactions

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator

/** app.suspend.ServiceFactory case 14: a use case over the transactions. */
class TransactionUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val transactionMediator: TransactionMediator,
) : BaseMediator(authMediator, serverStatusRepository)
