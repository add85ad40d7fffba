package app.flow4

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator

/**
 * The wallet-signing screen's interactor: the transaction's signing link and its status come from
 * [repository].
 */
class TransactionInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val repository: TransactionMediator,
) : BaseMediator(authMediator, serverStatusRepository)
