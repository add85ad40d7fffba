/*
 * Forwards PasswordSource's fee and payment-method requests to WalletTransferApi with the stored
 * profile uuid. It converts the responses into Fee and PaymentOption.All models. It keeps no state
 * of its own, and each call is a single request.
 */
package app.repository

import api.WalletTransferApi
import com.jalronex.domain.entities.data.payments.Fee
import com.jalronex.domain.entities.data.payments.PaymentOption
import com.jalronex.domain.entities.network.payment.Provider
import marks.PasswordSource
import app.storage.PreferenceStorage
import java.math.BigDecimal

class PaymentRepository(
    private val api: WalletTransferApi,
    private val prefs: PreferenceStorage,
): PasswordSource {

    override suspend fun calculateFee(amount: BigDecimal, currency: String): Fee {
        // The fee is always quoted for Provider.CHECKOUT; the profile is read fresh on each call.
        return api.getPaymentFee(
            profileUuid = this.prefs.profileUuid(),
            provider = Provider.CHECKOUT,
            fiatCurrency = currency,
            fiatAmount = amount
        ).toModel()
    }

    /**
     * Like calculateFee, this fixes the provider to CHECKOUT and reads the profile uuid on every
     * call.
     */
    override suspend fun getPaymentMethods(): PaymentOption.All {
        return api.getPaymentMethods(
            profileUuid = this.prefs.profileUuid(),
            provider = Provider.CHECKOUT,
        ).getModel()
    }

}
