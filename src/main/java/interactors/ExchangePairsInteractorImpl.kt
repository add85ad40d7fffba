package interactors

import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import app.exchange9.TradingPair
import app.exchange9.toTradingPair
import app.interactor.ExchangePairsInteractor
import app.rates2.CryptoPairsUpdater
import app.rates2.ExchangeRepository
import app.rates2.ProfileRepositoryImpl
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.exchange.TradingPairData
import com.jalronex.domain.entities.screens.exchange.ExchangePairScreenData
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repositories.RateRepository

/**
 * The trading pairs screen's interactor (app.interactors.ModuleProvider kind 1 builds it): the exchange's trading pairs with their current rate and
 * change, and the search code the screen keeps ([repository]); the popular and the favourite
 * pairs; whether swap sits in the nav bar ([settings]); the pair taps' analytics.
 */
class ExchangePairsInteractorImpl(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val repository: ExchangeRepository,
    private val rateRepository: RateRepository,
    private val currencyMediator: CurrencyMediator,
    private val cryptoCurrencyMediator: CryptoCurrencyMediator,
    val settings: FeatureToggleMediator,
    profileRepository: ProfileRepositoryImpl,
    private val analyticsManager: AnalyticsManager,
) : BaseMediator(authMediator, serverStatusRepository), ExchangePairsInteractor {

    /** The pairs of the last load (the favourites are picked among them). */
    private val loadedPairs = MutableStateFlow<List<TradingPairData>>(emptyList())

    /** The favourite pairs. */
    val impl = FavouritePairs(profileRepository, loadedPairs)

    /** Keeps the search text, which the next load hands back as the initial search. */
    fun saveSystemCode(systemCode: String) = repository.saveSystemCode(systemCode)

    /** A pair's event, with both currencies as its assets. */
    fun trackEvent(eventName: String, eventProperties: Map<String, Any>, currencyFrom: Currency, currencyTo: Currency) =
        analyticsManager.trackWithCurrencies(eventName, eventProperties, AnalyticType.firebaseOnlyTypes, currencyFrom, currencyTo)

    /**
     * Loads the trading pairs again: each exchange pair (by system code) whose currencies are known
     * and whose rate and change are known, with the kept search text.
     */
    suspend fun loadData(): ExchangePairScreenData {
        repository.refreshTradingPairs()
        val exchange = repository.tradingPairsStore.first()?.exchange.orEmpty()
        val currencies: List<Currency> = currencyMediator.currenciesDashboard.first() + cryptoCurrencyMediator.cryptoCurrencies.first()
        // Each pair's rate first comes over the socket: all are asked for at once, not one pair's
        // round trip after another's.
        val trades = coroutineScope {
            exchange.flatMap { (fromCode, toCodes) ->
                val from = currencies.firstOrNull { it.systemCode == fromCode } ?: return@flatMap emptyList()
                toCodes.mapNotNull { toCode ->
                    val to = currencies.firstOrNull { it.systemCode == toCode } ?: return@mapNotNull null
                    async {
                        val rate = rateRepository.getRate(from, to, null, false).first()
                        val value = rate?.rate
                        val delta = rate?.delta
                        if (value != null && delta != null) TradingPairData(from, to, value, delta) else null
                    }
                }
            }.awaitAll().filterNotNull()
        }
        loadedPairs.value = trades
        return ExchangePairScreenData(trades, repository.exchangeCache.text.value as String)
    }

    /** The popular pairs (source and target system codes). */
    suspend fun getPopularPairs(): List<ExchangeFilterTradingPair> = repository.exchangeDataSource.getPopularPairs()
}

/** The favourite pairs, kept by the profile repository. */
class FavouritePairs(
    private val profileRepository: ProfileRepositoryImpl,
    private val pairs: StateFlow<List<TradingPairData>>,
) {
    /** Fetches the favourites again (in the repository's scope). */
    fun updateCurrencies() {
        profileRepository.scope.launch { CryptoPairsUpdater(profileRepository).update() }
    }

    /** The loaded pairs that are favourites, again on each change of either. */
    @Suppress("UNCHECKED_CAST")
    fun observeWithSpinner(): Flow<List<TradingPair>> =
        combine(profileRepository.favoritesCache.items, pairs) { favourites, loaded ->
            (favourites as Collection<ExchangeFilterTradingPair>).matchingPairs(loaded.map { it.toTradingPair() })
        }
}

/**
 * The pairs among [pairs] that are in these favourites; a favourite is kept as (target, source),
 * as the trading screen's favourite switch saves it.
 */
internal fun Collection<ExchangeFilterTradingPair>.matchingPairs(pairs: List<TradingPair>): List<TradingPair> {
    val exchanged = filter { it.operationType == ExchangeOperationType.EXCHANGE }
    return pairs.filter { pair ->
        exchanged.any { it.sourceCurrencyCode == pair.currencyTo.systemCode && it.targetCurrencyCode == pair.currencyFrom.systemCode }
    }
}
