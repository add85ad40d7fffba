package app.interactors

import app.analytics2.AnalyticsManager
import app.di5.Provider2
import app.rates2.ExchangeRepository
import app.rates2.MetaRepository
import app.rates2.ProfileRepositoryImpl
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import interactors.ExchangePairsInteractorImpl
import repositories.RateRepository

/**
 * The main mediator level's interactor provider (app.di.MediatorComponent's pricingRepository, the
 * trading pairs screen's interactor): kind 1 builds [ExchangePairsInteractorImpl] from the server
 * status, auth, exchange repository, rate repository, currency, crypto currency, feature toggle,
 * profile repository and analytics providers, then sets the base mediator's auth, profile and
 * on-hold mediators. Every get() builds a new instance. The exchange mediator and the fiat wallet
 * repository it is also given are not read by this kind.
 */
class ModuleProvider(
    private val serverStatusProvider: Provider2<*>,
    private val authProvider: Provider2<*>,
    private val exchangeRepositoryProvider: Provider2<*>,
    private val rateRepositoryProvider: Provider2<*>,
    private val currencyProvider: Provider2<*>,
    @Suppress("unused") private val exchangeMediatorProvider: Provider2<*>,
    private val featureToggleProvider: Provider2<*>,
    private val cryptoCurrencyProvider: Provider2<*>,
    private val profileRepositoryProvider: Provider2<*>,
    @Suppress("unused") private val fiatWalletRepositoryProvider: Provider2<*>,
    private val analyticsProvider: Provider2<*>,
    private val lateAuthProvider: Provider2<*>,
    private val profileMediatorProvider: Provider2<*>,
    private val transactionOnHoldProvider: Provider2<*>,
    private val kind: Int,
) : Provider2<Any> {

    override fun get(): Any = when (kind) {
        1 -> ExchangePairsInteractorImpl(
            serverStatusProvider.get() as MetaRepository,
            authProvider.get() as AuthMediator,
            exchangeRepositoryProvider.get() as ExchangeRepository,
            rateRepositoryProvider.get() as RateRepository,
            currencyProvider.get() as CurrencyMediator,
            cryptoCurrencyProvider.get() as CryptoCurrencyMediator,
            featureToggleProvider.get() as FeatureToggleMediator,
            profileRepositoryProvider.get() as ProfileRepositoryImpl,
            analyticsProvider.get() as AnalyticsManager,
        ).apply {
            authMediator = lateAuthProvider.get() as AuthMediator
            profileMediator = profileMediatorProvider.get() as ProfileMediator
            transactionOnHoldMediator = transactionOnHoldProvider.get() as TransactionOnHoldMediator
        }
        else -> throw IllegalArgumentException("No interactor of kind $kind")
    }
}
