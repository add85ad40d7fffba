package app.repository

import api.WalletTransferApi
import com.jalronex.domain.entities.network.payment.Provider
import marks.PasswordSource
import app.storage.PreferenceStorage
import java.math.BigDecimal

class PaymentRepository(
    private val api: WalletTransferApi,
    private val prefs: PreferenceStorage,
): PasswordSource {

    suspend fun calculateFee(amount: BigDecimal, currency: String): Fee {
        // The fee is always quoted for Provider.CHECKOUT; the access token is read fresh on each
        // call.
        return api.getPaymentFee(
            accessToken = this.prefs.getAccessToken(),
            paymentProviderId = Provider.CHECKOUT,
            currency = currency,
            amount = amount
        ).toModel()
    }

    suspend fun getPaymentMethods(): List<PaymentMethod> {
        // Uses the same fixed provider as calculateFee, so methods and fees match.
        return api.getPaymentMethods(
            accessToken = this.prefs.getAccessToken(),
            paymentProviderId = Provider.CHECKOUT,
        ).model
    }

}
