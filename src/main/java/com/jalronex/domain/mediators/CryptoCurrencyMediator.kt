/*
 * Declares a flow of all crypto currencies, a per-code flow, and suspend lookups of token info and
 * quotes by currency code.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.TokenInfoData
import com.jalronex.domain.entities.data.exchange.TokenQuoteData

interface CryptoCurrencyMediator {
    val cryptoCurrencies: Flow<List<Currency.Crypto>>

    /**
     * The element type is nullable, so collectors must handle null.
     */
    fun getCryptoCurrency(code: String): Flow<Currency.Crypto?>

    suspend fun getTokenInfo(currencyCode: String): TokenInfoData?

    suspend fun getTokenQuote(currencyCode: String): TokenQuoteData?
}
