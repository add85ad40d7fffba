package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.currency.Currency

interface RateMediator {

    /**
     * All streams here are Flow<*>, so collectors must cast emitted values to the concrete type.
     */
    val ratesForAllCurrencies: Flow<*>
    val ratesForAllCryptoCurrencies: Flow<*>

    val totalBalance: Flow<*>

    /**
     * timestamp defaults to null. Overriders inherit these defaults and cannot declare their own.
     */
    fun getDefaultCurrencyRate(sourceCurrency: Currency, timestamp: Long? = null): Flow<*>

    fun getRate(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        timestamp: Long? = null,
        isNetworkRequest: Boolean = false
    ): Flow<*>

    val allRatesForPeriods: Flow<*>
    fun getRatesForPeriods(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        isCache: Boolean = false
    ): Flow<*>

    val rateForAllFiatCurrencies: Flow<*>

    fun subscribeExchangeRateData(sourceCurrency: Currency, targetCurrency: Currency): Flow<*>

    /**
     * Accepts only Currency.Fiat, which is narrower than the Currency taken by the subscribe
     * methods.
     */
    suspend fun unsubscribeRatesSocket(currency: Currency.Fiat)

    /** Opens the socket's current-rate topics of the crypto currencies against [currency]. */
    suspend fun subscribeRates(currency: Currency)
}

/** The screens' call form of [RateMediator.ratesForAllCurrencies]. */
fun RateMediator.getRatesForAllCurrencies(): Flow<*> = ratesForAllCurrencies

/** The screens' call form of [RateMediator.ratesForAllCryptoCurrencies]. */
fun RateMediator.getRatesForAllCryptoCurrencies(): Flow<*> = ratesForAllCryptoCurrencies

/** The screens' call form of [RateMediator.rateForAllFiatCurrencies]. */
fun RateMediator.getRateForAllFiatCurrencies(): Flow<*> = rateForAllFiatCurrencies

/** The screens' call form of [RateMediator.totalBalance]. */
fun RateMediator.getTotalBalance(): Flow<*> = totalBalance
