package marks

import com.jalronex.domain.entities.data.payments.Fee
import com.jalronex.domain.entities.data.payments.PaymentOption
import java.math.BigDecimal

/**
 * The card-payment source behind the payment options: the fee for an amount and the payment
 * methods on file; app.repository.PaymentRepository implements it.
 */
interface PasswordSource {
    suspend fun calculateFee(amount: BigDecimal, currency: String): Fee

    suspend fun getPaymentMethods(): PaymentOption.All
}
