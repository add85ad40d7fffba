/*
 * Resolves a crypto currency to the uuid of its wallet and lazily builds a checkout repository
 * over the payments repository. It extends BaseMediator with the auth mediator and the meta
 * repository.
 */
package wallet

import app.base.BaseMediator
import billing.BillingEffect
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import app.rates2.MetaRepository
import repositories.FeatureToggleRepository
import repositories.PaymentOptionsRepository
import repositories.PaymentsRepository
import app.payment2.CheckoutRepository
import app.rates2.PaymentRepository

public class CryptoWalletResolver(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val paymentOptionsRepository: PaymentOptionsRepository,
    val paymentsRepository: PaymentsRepository,
    val featureToggleRepository: FeatureToggleRepository,
    public val walletMediator: WalletMediator
) : BaseMediator(authMediator, serverStatusRepository), BillingEffect {
    public suspend fun findWalletUuid(crypto: Currency.Crypto): String {
        // Takes the first wallet list the flow emits, then the first wallet whose currency code
        // equals the crypto's code. It throws NoSuchElementException if the flow emits nothing or
        // if no wallet matches.
        return walletMediator.wallets.first().first { it.currency.code == crypto.code }.uuid
    }

    /** The buy flow's checkout calls over the payment repository, one per interactor (it keeps the last request id). */
    val checkoutRepository: CheckoutRepository by lazy { CheckoutRepository(paymentsRepository as PaymentRepository) }
}
