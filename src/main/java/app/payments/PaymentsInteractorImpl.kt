package app.payments

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.payments.PaymentOption
import com.jalronex.domain.mediators.AuthMediator
import repositories.PaymentOptionsRepository
import repositories.PaymentsRepository

/**
 * The remove-cards screen's interactor: auth and server status go to BaseMediator; the screen
 * lists the saved cards through paymentOptionsRepository and deletes them through paymentRepository.
 */
class PaymentsInteractorImpl(
    val paymentRepository: PaymentsRepository,
    private val paymentOptionsRepository: PaymentOptionsRepository,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The saved cards: those among the payment methods on file. */
    suspend fun getCards(): List<PaymentOption.Card> = paymentOptionsRepository.api.getPaymentMethods().cards
}
