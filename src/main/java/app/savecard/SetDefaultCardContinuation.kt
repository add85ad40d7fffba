/*
 * Calls updatePaymentMethod for the interactor's payment id and the session's account id with a
 * body holding true; the casts throw ClassCastException if the interactor, session or api have
 * other types.
 */
package app.savecard

import app.rates2.PaymentRepository
import app.repository.PaymentRepository2
import app.session.SessionManager
import app.session.accountId
import com.jalronex.domain.entities.network.payment.NwUpdatePaymentMethodBody

suspend fun setDefaultCard(viewModel: SaveCardViewModel) {
    val repository = viewModel.interactor as PaymentRepository
    val id = repository.paymentUuid
    val accountId = (repository.session as SessionManager).accountId
    (repository.api as PaymentRepository2).operationApi
        .updatePaymentMethod(
            accountId,
            id,
            NwUpdatePaymentMethodBody(true),
        )
}
