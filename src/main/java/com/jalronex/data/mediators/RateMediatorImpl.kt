/*
 * Builds the app's exchange-rate streams from repository flows. The selected fiat currency and the
 * crypto list are combined, fanned out into one rate flow per distinct crypto code, and combined
 * back into lists. Period history merges five RateHistoryLoader flows through RatePeriodBuilder,
 * and the total balance adds fiat-wallet holdings, converted to the selected currency, to the
 * wallet balance. The init block keeps the crypto, period and EUR flows collected in
 * mediatorScope. The socket methods walk the current crypto snapshot, using "crypto->fiat" pair
 * names.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateAllData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.rate.RatePeriodData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.history.HistoryPeriod
import com.jalronex.domain.mediators.RateMediator
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.rates.RateHistoryLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.rates2.CryptoCurrencyRepository
import app.rates2.CurrencyRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import app.rates2.RatePeriodBuilder
import app.rates2.RateRepository
import app.repository.RateRepositoryImpl2
import app.rates2.WalletRepository

/**
 * dispatchers is only handed to BaseMediatorImpl; mediatorScope, used by init, is not declared
 * here, so it is inherited.
 */
class RateMediatorImpl(
    dispatchers: AppDispatchers,
    private val fiatWalletRepository: FiatWalletRepository,
    private val walletRepository: WalletRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoCurrencyRepository: CryptoCurrencyRepository,
    private val rateRepository: RateRepository,
) : BaseMediatorImpl(dispatchers), RateMediator {

    /**
     * Values are discarded; launching only keeps these upstream chains collected, and each
     * selected-currency change cancels the previous combine and starts a new one.
     */
    init {
        currencyRepository.selectedCurrencyFlow.asFlow()
            .flatMapLatest {
                combine(
                    getRatesForAllCryptoCurrencies(),
                    getAllRatesForPeriods(),
                ::Pair)
            }
            .launchIn(mediatorScope)

        // Runs separately from the chain above, so the EUR rate stays collected whether or not
        // crypto rates are loading.
        getRateForAllFiatCurrencies().launchIn(mediatorScope)
    }

    /**
     * Needed because the allRatesForPeriods property getter compiles to the same JVM name
     * getAllRatesForPeriods; the other JvmName annotations below exist for the same reason.
     */
    @JvmName("allRatesForPeriodsFlow")
    fun getAllRatesForPeriods(): Flow<List<RateAllData>> {
        // flatMapConcat collects each (fiat, cryptos) pair's inner flow to completion before
        // taking the next pair, unlike the flatMapLatest used elsewhere.
        return combine(
            currencyRepository.selectedCurrencyFlow.asFlow(),
            cryptoCurrencyRepository.cryptoCurrencies.asFlow(),
        ::Pair)
            .flatMapConcat { pairCurrencies ->
                val fiatCurrency = pairCurrencies.first
                // Keeps the first entry per code, so [BTC, ETH, BTC] yields two period flows.
                val cryptoCurrencies = pairCurrencies.second.distinctBy { it.code }

                // combine emits only after every crypto's period flow has emitted once; each
                // element pairs one crypto with the same fiat.
                if (cryptoCurrencies.isEmpty()) flowOf(emptyList<RateAllData>())
                else combine(
                    cryptoCurrencies
                        .map { cryptoCurrency ->
                            getRatesForPeriods(sourceCurrency = cryptoCurrency, targetCurrency = fiatCurrency)
                                .map { RateAllData(cryptoCurrency, fiatCurrency, it) }
                        }
                ) { it.toList() }
            }
    }

    /**
     * The target follows the selected currency; isNetworkRequest takes the default declared on
     * RateMediator, since overrides inherit defaults.
     */
    override fun getDefaultCurrencyRate(sourceCurrency: Currency, timestamp: Long?): Flow<RateData> {
        return currencyRepository.selectedCurrencyFlow.asFlow()
            .flatMapLatest { targetCurrency ->
                getRate(sourceCurrency, targetCurrency, timestamp)
            }
    }

    override fun getRate(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        timestamp: Long?,
        isNetworkRequest: Boolean,
    ): Flow<RateData> {
        // Only a fiat source with the target's systemCode is short-circuited, so EUR to EUR gives
        // one RateData with all rates 1.0 stamped now. A crypto source always goes to the
        // repository, where filterNotNull hides null rates.
        return if (sourceCurrency is Currency.Fiat
            && sourceCurrency.systemCode == targetCurrency.systemCode) {

            // flowOf emits once and completes; combine keeps using this last value.
            flowOf(
                RateData(
                    sourceCurrency = sourceCurrency,
                    targetCurrency = targetCurrency,
                    sourceRate = 1.0,
                    rateUsd = 1.0,
                    rateEur = 1.0,
                    lastUpdate = DateTime().toEpochMillis(),
                )
            )
        } else rateRepository.getRate(
            sourceCurrency = sourceCurrency,
            targetCurrency = targetCurrency,
            stickyTimestamp = timestamp,
            emitInitialValue = isNetworkRequest,
        ).filterNotNull()
    }

    /**
     * While the fiat wallet is active, emits the EUR rate in the selected currency. With USD
     * selected it yields EUR to USD; with EUR selected, or the wallet inactive, it yields null.
     */
    @JvmName("rateForAllFiatCurrenciesFlow")
    fun getRateForAllFiatCurrencies(): Flow<RateData?> {
        return fiatWalletRepository.walletStateStore.asFlow().flatMapLatest { isWalletActive ->
            if(!isWalletActive) {
                // null here makes getRatesForAllCurrencies leave the fiat entry out.
                flowOf<RateData?>(null)
            } else {
                currencyRepository.selectedCurrencyFlow.asFlow()
                    .flatMapLatest { selectedCurrency ->
                        if (selectedCurrency.code.value == FiatCurrencyCode.EUR.systemCode) {
                            flowOf(null)
                        } else {
                            // filterNotNull holds the chain until the EUR currency is known to the
                            // repository.
                            currencyRepository.observeCurrency(FiatCurrencyCode.EUR.systemCode)
                                .filterNotNull()
                                .flatMapLatest { fiatEurCurrency ->
                                    getRate(
                                        sourceCurrency = fiatEurCurrency,
                                        targetCurrency = selectedCurrency,
                                    )
                                }
                        }
                    }
            }
        }


    }

    @JvmName("ratesForAllCryptoCurrenciesFlow")
    fun getRatesForAllCryptoCurrencies(): Flow<List<RateData>> {
        return combine(
            currencyRepository.selectedCurrencyFlow.asFlow(),
            cryptoCurrencyRepository.cryptoCurrencies.asFlow(),
            ::Pair
        ).flatMapLatest {
            val fiatCurrency = it.first
            // Deduplicated by code, so each crypto gets exactly one getRate flow.
            val currencies = it.second.distinctBy { it.code }

            // With no crypto currencies an empty list is emitted, so flows combined with this
            // one still emit.
            if (currencies.isEmpty()) flowOf(emptyList<RateData>())
            else combine(currencies.map { currency -> getRate(currency, fiatCurrency) }) { it.toList() }
        }
    }

    @JvmName("ratesForAllCurrenciesFlow")
    fun getRatesForAllCurrencies(): Flow<List<RateData?>> {
        val getRatesCryptoFlow = getRatesForAllCryptoCurrencies()
        val getRatesFiatFlow = getRateForAllFiatCurrencies()

        // A present fiat rate is appended last; two crypto rates plus the EUR rate give a
        // three-entry list.
        return getRatesCryptoFlow.combine(getRatesFiatFlow) { rateDataList, rateFiatData ->
            if(rateFiatData != null) {
                rateDataList + rateFiatData
            } else rateDataList
        }
    }

    /**
     * combine waits until all five loaders have emitted, and RatePeriodBuilder receives them as
     * day, week, month, year and five years, in that order.
     */
    override fun getRatesForPeriods(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        isCache: Boolean,
    ): Flow<List<RatePeriodData>> {
        // RatePeriodBuilder sorts each period and cuts the quarter and half-year from the year;
        // empty periods are left out, so callers find a period by its historyPeriod.
        return combine(
            RateHistoryLoader(rateRepository, sourceCurrency, targetCurrency, HistoryPeriod.DAY, isCache).asFlow(),
            RateHistoryLoader(rateRepository, sourceCurrency, targetCurrency, HistoryPeriod.WEEK, isCache).asFlow(),
            RateHistoryLoader(rateRepository, sourceCurrency, targetCurrency, HistoryPeriod.MONTH, isCache).asFlow(),
            RateHistoryLoader(rateRepository, sourceCurrency, targetCurrency, HistoryPeriod.YEAR, isCache).asFlow(),
            RateHistoryLoader(rateRepository, sourceCurrency, targetCurrency, HistoryPeriod.FIVE_YEARS, isCache).asFlow(),
            RatePeriodBuilder(null) as suspend (RatePeriodData, RatePeriodData, RatePeriodData, RatePeriodData, RatePeriodData) -> List<RatePeriodData>,
        )
    }

    @JvmName("totalBalanceFlow")
    fun getTotalBalance(): Flow<TotalBalancesData?> {
        // Sums balance times rate into the selected currency for each fiat wallet, with a null
        // rate counting as 0. For example, 100 at 1.1 plus 50 with no rate gives 110.0; no wallets
        // give 0.0, so the combine below can still emit.
        val actualRateFiatFlow =
            currencyRepository.currencyFlow.asFlow().flatMapLatest { currencies ->
                fiatWalletRepository.currenciesFlow(currencies)
            }.flatMapLatest { fiatWallets ->
                if(fiatWallets.isEmpty()) {
                    flowOf(0.0)
                } else {
                    combine(fiatWallets.map { fiatWalletData ->
                        getDefaultCurrencyRate(fiatWalletData.currency).map { rate ->
                            fiatWalletData.balance * (rate.rate ?: 0.0)
                        }
                    }) { it.sum() }
                }
            }

        // Emits only once all four sources have a value and recomputes on any change.
        return combine(
            currencyRepository.selectedCurrencyFlow.asFlow(),
            walletRepository.balanceLazy.value,
            fiatWalletRepository.walletStateStore.asFlow(),
            actualRateFiatFlow,
        ) { currency, data, isFiatWallet, actualFiatRate ->

            if(data == null) {
                // No wallet balance yet means no total.
                null
            } else {
                // A balance in a currency other than the selected one is not shown, giving null
                // until a matching balance arrives.
                if(data.currencyCode != currency.code) { null } else {
                    // Only with the fiat wallet active is the fiat sum added, to both totals
                    // alike; copy leaves other fields unchanged.
                    if(isFiatWallet) {
                        data.copy(
                            totalBalanceDashboard = data.totalBalanceDashboard + actualFiatRate,
                            totalBalance = data.totalBalance + actualFiatRate
                        )
                    } else { data }
                }
            }
        }
    }

    /**
     * Passes straight to observeRate, without getRate's same-currency shortcut.
     */
    override fun subscribeExchangeRateData(sourceCurrency: Currency, targetCurrency: Currency) =
        rateRepository.observeRate(
            sourceCurrency = sourceCurrency,
            targetCurrency = targetCurrency
        )

    /**
     * first() suspends until the crypto list emits, then closes the "crypto->fiat" topic of each
     * distinct code in that snapshot.
     */
    override suspend fun unsubscribeRatesSocket(currency: Currency.Fiat) {
        val cryptoCurrencies = cryptoCurrencyRepository.cryptoCurrencies.asFlow().first().distinctBy { it.code }
        cryptoCurrencies.forEach { currentCrypto ->
            rateRepository.socketRemoteDataSource.unsubscribeCurrentRate(pairSymbols = "${currentCrypto.systemCode}->${currency.code}")
        }
    }

    // The interface's flows, built by the functions above.

    override val allRatesForPeriods: Flow<List<RateAllData>> get() = getAllRatesForPeriods()

    /**
     * Each property read calls its builder again, so separate collectors run separate upstream
     * chains.
     */
    override val rateForAllFiatCurrencies: Flow<RateData?> get() = getRateForAllFiatCurrencies()

    override val ratesForAllCryptoCurrencies: Flow<List<RateData>> get() = getRatesForAllCryptoCurrencies()

    override val ratesForAllCurrencies: Flow<List<RateData?>> get() = getRatesForAllCurrencies()

    override val totalBalance: Flow<TotalBalancesData?> get() = getTotalBalance()

    /**
     * Opens the current-rate topic "crypto->fiat" of every distinct crypto currency, the topics
     * unsubscribeRatesSocket closes again; only the current snapshot of cryptos is read.
     */
    override suspend fun subscribeRates(currency: Currency) {
        val cryptoCurrencies = cryptoCurrencyRepository.cryptoCurrencies.asFlow().first().distinctBy { it.code }
        // The socket client is reached by casting the socket data source to RateRepositoryImpl2.
        val socket = (rateRepository.socketRemoteDataSource as RateRepositoryImpl2).socketClient
        cryptoCurrencies.forEach { crypto ->
            socket.observeTopic("/app/rates/%s/current".format("${crypto.systemCode}->${currency.code}"), false)
        }
    }
}
