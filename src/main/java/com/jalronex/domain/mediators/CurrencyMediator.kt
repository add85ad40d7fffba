package com.jalronex.domain.mediators

import Fq.j_2
import com.jalronex.domain.entities.data.currency.Currency

interface CurrencyMediator {
    val currencies: j_2<List<Currency>>

    val currenciesDashboard: j_2<List<Currency>>

    fun getCurrency(currencyCode: String): j_2<Currency?>

    val euro: j_2<Currency?>

    suspend fun setDefaultCurrencyCode(currencyCode: String)

    /**
     * The subscription may emit null, while getDefaultCurrencyData returns a non-null Fiat.
     */
    fun subscribeDefaultCurrency(): j_2<Currency.Fiat?>

    suspend fun getDefaultCurrencyData(): Currency.Fiat

    suspend fun syncDefaultCurrencySetting(): Unit
}
