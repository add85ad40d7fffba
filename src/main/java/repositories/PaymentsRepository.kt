package repositories

import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable
import java.math.BigDecimal

/**
 * The card payments the buy flow starts: one payment session for an order of [amount] in the fiat
 * [fiatCode], buying [crypto] into the wallet at [address]; app.rates2.PaymentRepository
 * implements it over the payment source.
 */
interface PaymentsRepository {
    suspend fun createPayment(
        reference: String,
        amount: BigDecimal,
        fiatCode: String,
        crypto: Currency.Crypto,
        address: String
    ): Serializable?
}
