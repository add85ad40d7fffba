package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.currency.Currency

interface CurrencyMediator {
    val currencies: Flow<List<Currency>>

    val currenciesDashboard: Flow<List<Currency>>

    fun getCurrency(currencyCode: String): Flow<Currency?>

    /** [getCurrency] for a currency code value. */
    fun getCurrency(currencyCode: CurrencyCode): Flow<Currency?> = getCurrency(currencyCode.value)

    val euro: Flow<Currency?>

    suspend fun setDefaultCurrencyCode(currencyCode: String)

    /**
     * The subscription may emit null, while getDefaultCurrencyData returns a non-null Fiat.
     */
    fun subscribeDefaultCurrency(): Flow<Currency.Fiat?>

    suspend fun getDefaultCurrencyData(): Currency.Fiat

    suspend fun syncDefaultCurrencySetting(): Unit
}

/** The screens' call form of [CurrencyMediator.euro]. */
fun CurrencyMediator.getEuro(): Flow<Currency?> = euro

/** The screens' call form of [CurrencyMediator.currenciesDashboard]. */
fun CurrencyMediator.getCurrenciesDashboard(): Flow<List<Currency>> = currenciesDashboard

/** The call form by a currency code object: the currency of [currencyCode]'s text. */
fun CurrencyMediator.getCurrency(currencyCode: CurrencyCode): Flow<Currency?> = getCurrency(currencyCode.value)

/** Stores [currencyCode] as the default currency (by its code text). */
suspend fun CurrencyMediator.setDefaultCurrencyCode(currencyCode: CurrencyCode) = setDefaultCurrencyCode(currencyCode.value)
