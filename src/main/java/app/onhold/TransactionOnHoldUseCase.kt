package app.onhold

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator

/** app.suspend.ServiceFactory case 13: a use case over the transactions on hold. */
class TransactionOnHoldUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val onHoldMediator: TransactionOnHoldMediator,
) : BaseMediator(authMediator, serverStatusRepository)
