package app.savecard

import app.rates2.PaymentRepository
import app.repository.PaymentRepository2
import app.session.SessionManager
import com.jalronex.domain.entities.network.payment.NwUpdatePaymentMethodBody

/**
 * Marks the view model's payment method as default; each cast throws ClassCastException on any
 * other implementation.
 */
suspend fun setDefaultCard(viewModel: SaveCardViewModel) {
    val repository = viewModel.interactor as PaymentRepository
    val id = repository.dataSource.uuid
    val accountId = (repository.dataSource.session as SessionManager).accountId
    (repository.dataSource.operationApi as PaymentRepository2).api
        .updatePaymentMethod(
            accountId,
            id,
            NwUpdatePaymentMethodBody(true),
        )
}
