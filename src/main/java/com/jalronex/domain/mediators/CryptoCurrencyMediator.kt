package com.jalronex.domain.mediators

import Fq.j_2
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.TokenInfoData
import com.jalronex.domain.entities.data.exchange.TokenQuoteData

interface CryptoCurrencyMediator {
    val cryptoCurrencies: j_2<List<Currency.Crypto>>

    /**
     * A code lookup may yield null, and token info and quote are nullable too.
     */
    fun getCryptoCurrency(code: String): j_2<Currency.Crypto?>

    suspend fun getTokenInfo(currencyCode: String): TokenInfoData?

    suspend fun getTokenQuote(currencyCode: String): TokenQuoteData?
}
