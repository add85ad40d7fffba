package app.suspend

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatTransactionMediator

/** app.suspend.ServiceFactory case 1: a use case over the fiat transactions. */
class AsyncEvent(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val fiatTransactionMediator: FiatTransactionMediator,
) : BaseMediator(authMediator, serverStatusRepository)
