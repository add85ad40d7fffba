package app.payments

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import repositories.PaymentOptionsRepository
import repositories.PaymentsRepository

/**
 * The remove-cards screen's interactor: auth and server status go to BaseMediator; the screen
 * deletes cards through paymentRepository.
 */
class PaymentsInteractorImpl(
    val paymentRepository: PaymentsRepository,
    private val paymentOptionsRepository: PaymentOptionsRepository,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository)
