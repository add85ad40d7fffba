/*
 * A suspend block, run in a coroutine scope, that fetches the card payment limit and returns its
 * daily or weekly part depending on the request's ordinal. It reaches the repository by casting
 * the view model's interactor, then its payments repository, then that repository's data source.
 * Each of these casts throws ClassCastException if the runtime type differs.
 */
package app.payment2

import billing.BillingEffect
import app.rates2.PaymentRepository
import app.repository.PaymentRepository2
import wallet.CryptoWalletResolver
import com.jalronex.domain.entities.data.payments.CardPaymentLimit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope

internal class LoadCardLimitsFunction(val type: PaymentRequest, val viewModel: PaymentOptionsViewModel) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val billingEffect = this.viewModel.interactor as BillingEffect
        // Ordinal 0 selects daily, 1 selects weekly, and any other ordinal throws
        // NoWhenBranchMatchedException. The limit is fetched before the field is read, so a
        // failing fetch propagates out of invoke.
        return when (this.type.ordinal) {
            0 -> cardLimits(billingEffect).daily
            1 -> cardLimits(billingEffect).weekly
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun cardLimits(interactor: BillingEffect): CardPaymentLimit {
        val paymentRepository2: PaymentRepository =
            (interactor as CryptoWalletResolver).paymentsRepository as PaymentRepository
        val checkoutComRepository2 = paymentRepository2.dataSource as PaymentRepository2
        return checkoutComRepository2.getCardPaymentLimit()
    }
}
