package app.payments

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import repositories.PaymentsRepository

/** app.suspend.ServiceFactory case 10: a use case over the payments. */
class PaymentsUseCase(
    val paymentsRepository: PaymentsRepository,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)
