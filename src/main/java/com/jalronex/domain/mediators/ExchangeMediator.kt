/*
 * Declares the exchange contract. Trading pairs and quotes are fetched by suspend calls. exchange,
 * exchangeSwap and swap each take a quoteUuid and return ExchangeResultData. checkStatus looks a
 * transaction up by uuid, and two flows expose the buy and sell crypto code sets.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.exchange.ExchangeResultData
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsDataOld
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.exchange.TransactionStatus

@Suppress("TooManyFunctions")
interface ExchangeMediator {
    suspend fun getTradingPairs(): ExchangeTradingPairsDataOld
    /**
     * exchangeOperationType defaults to null; the Double amount is passed together with
     * exchangeAmountType.
     */
    suspend fun getQuotes(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        amount: Double,
        exchangeAmountType: ExchangeAmountType,
        exchangeOperationType: ExchangeOperationType? = null,
    ): ExchangeQuotesData

    /**
     * Both code sets are nullable, so collectors must handle null as well as an empty set.
     */
    val buyCryptoCurrencyCodes: Flow<Set<String>?>
    val sellCryptoCurrencyCodes: Flow<Set<String>?>
    suspend fun exchange(quoteUuid: String, exchangePaymentType: ExchangePaymentData.Type?): ExchangeResultData
    /**
     * Adds exchangeType to what exchange takes; in both calls the payment type is nullable.
     */
    suspend fun exchangeSwap(
        quoteUuid: String,
        exchangePaymentType: ExchangePaymentData.Type?,
        exchangeType: ExchangeType,
    ): ExchangeResultData
    /**
     * Takes only the quote uuid, with no payment type.
     */
    suspend fun swap(quoteUuid: String): ExchangeResultData
    /**
     * Nullable result: callers must handle a missing status.
     */
    suspend fun checkStatus(uuid: String): TransactionStatus?
    fun hasCryptoToCryptoTradingPairs(): Flow<Boolean>
}

/** The screens' call form of [ExchangeMediator.buyCryptoCurrencyCodes]. */
fun ExchangeMediator.getBuyCryptoCurrencyCodes(): Flow<Set<String>?> = buyCryptoCurrencyCodes

/** The screens' call form of [ExchangeMediator.sellCryptoCurrencyCodes]. */
fun ExchangeMediator.getSellCryptoCurrencyCodes(): Flow<Set<String>?> = sellCryptoCurrencyCodes
