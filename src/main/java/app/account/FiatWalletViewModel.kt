/*
 * Holds what the fiat wallet screen needs: the mediators and repositories it is built with,
 * exposed again under the names the screen reads, plus two suspend loads. Server status, auth, AML
 * and the consent repository go to MediatorSupport. The four override properties satisfy
 * FiatWalletContract, and each alias getter simply returns one of them, so an alias and its
 * original are the same object. Transactions come from the transaction mediator and the wallet
 * provider from the wallet mediator, both read on demand with no state kept between calls.
 */
package app.account

import app.analytics2.FiatWalletEventSenderFactory
import app.auth8.MediatorSupport
import app.contracts.FiatWalletContract
import app.rates2.DataSourceHolder
import app.rates2.MetaRepository
import app.repository.ConsentRepository
import app.repository.ExchangeRepository
import repositories.FeatureToggleRepository
import app.validation.ValidationSource
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatTransactionMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import kotlinx.coroutines.flow.first

/**
 * Parameters marked val or override become properties; the first four without either go to
 * MediatorSupport in this order: server status, auth, AML, consent repository.
 */
class FiatWalletViewModel (
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
            val profileMediator: ProfileMediator,
            val fiatWalletMediator: FiatWalletMediator,
            private val fiatTransactionMediator: FiatTransactionMediator,
            private val rateMediator: RateMediator,
            val currencyMediator: CurrencyMediator,
            val exchangeRepository: ExchangeRepository,
            override val sendConfirmNetworkPreferenceStorage: ValidationSource,
            override val analyticsManager: FiatWalletEventSenderFactory,
            override val consentMediator: ConsentMediator,
            override val operationAccessRepository: DataSourceHolder,
            featureToggleRepository: FeatureToggleRepository
) : MediatorSupport(serverStatusRepository, authMediator, amlMediator, consentRepository), FiatWalletContract {

    /** [analyticsManager] under the name the fiat wallet screen reads it by. */
    val analyticsFactory: FiatWalletEventSenderFactory get() = analyticsManager

    /** [operationAccessRepository] under the name the fiat wallet screen reads it by. */
    val operationAccessUseCase: DataSourceHolder get() = operationAccessRepository

    /** The confirm-network preferences as the coin store they are (the wallets the user chose not to be asked about). */
    val dontShowCoinStore: app.secureprefs.DontShowCoinStore
        get() = sendConfirmNetworkPreferenceStorage as app.secureprefs.DontShowCoinStore

    /** The fiat wallet's transactions. */
    suspend fun getTransactions(wallet: com.jalronex.domain.entities.data.wallet.FiatWalletData) =
        fiatTransactionMediator.getTransactions(wallet)

    /**
     * Suspends until the currency's wallet flow emits, keeps only that first value's provider and
     * stops collecting; if the flow ends without emitting, first() throws NoSuchElementException.
     */
    suspend fun getWalletProvider(currency: String) =
        fiatWalletMediator.getFiatWallet(currency).first().provider
}
