package app.repository

import api.ExchangeApi
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeOperationFeeData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import java.math.BigDecimal

class ExchangeRepository(
    private val exchangeApi: ExchangeApi,
    private val exchangeMapper: ExchangeMapper
) {
    /** The exchange service itself (the swap screen reads an operation's fee from it). */
    val api: ExchangeApi get() = exchangeApi

    /**
     * Only the provider init status is returned; the rest of the status response is dropped.
     */
    suspend fun checkTransactionStatus(transactionId: String) = run {
        val transactionData = exchangeApi.checkStatus(uuid = transactionId)
        transactionData.providerInitTransactionStatus
    }

    /**
     * The API takes system codes, not Currency objects, for both sides of the pair.
     */
    suspend fun getExchangeLimits(baseCurrency: Currency, quoteCurrency: Currency) = run {
        val systemCode = baseCurrency.systemCode
        val quoteSystemCode = quoteCurrency.systemCode
        exchangeApi.getExchangeLimits(
            sourceCurrency = systemCode,
            targetCurrency = quoteSystemCode
        ).let { exchangeMapper.map(it) }
    }

    suspend fun getExchangeFee(): ExchangeOperationFeeData {
        val feePercentage = exchangeApi.getExchangeOperationFee().feePercentage
        return ExchangeOperationFeeData(feePercentage)
    }

    suspend fun getPopularPairs() =
        exchangeApi.getPopularTradingPairs().populars.map { data ->
            exchangeMapper.map(data)
        }

    suspend fun getTradingPairs() =
        exchangeApi.getTradingPairs().let { response ->
            exchangeMapper.map(response)
        }

    suspend fun getQuotes(
        amount: HashMap<String, Any?>,
        amountValue: Double,
        amountType: ExchangeAmountType,
        operationType: ExchangeOperationType?
    ) = run {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is sent as "0.1" rather than its
        // long binary expansion. toPlainString avoids exponent form: 1.0E-7 becomes "0.00000010".
        val amountString = BigDecimal.valueOf(amountValue).toPlainString()
        val data = exchangeApi.getQuotes(
            queryMap = amount.filterValues { it != null }.mapValues { it.value.toString() },
            amount = amountString,
            exchangeAmountType = amountType,
            operationType = operationType
        )
        exchangeMapper.map(data)
    }

    /**
     * Only the page varies; the second argument is always 0.
     */
    suspend fun getTradingPairsPage(page: Int) =
        exchangeApi.getTradingPairsPage(page, 0).let { response ->
            response.toExchangeTradingPairsData()
        }

    // The exchange screens' names for the limits of a pair (source first).

    suspend fun getExchangeLimit(sourceCurrency: Currency, targetCurrency: Currency) = getExchangeLimits(sourceCurrency, targetCurrency)

    suspend fun getLimits(sourceCurrency: Currency, targetCurrency: Currency) = getExchangeLimits(sourceCurrency, targetCurrency)

    /** The exchange mediator's name for [checkTransactionStatus]. */
    suspend fun checkStatus(uuid: String) = checkTransactionStatus(uuid)

    /** The first page of up to [limit] trading pairs (the exchange mediator's form). */
    suspend fun getTradingPairs(limit: Int) = getTradingPairsPage(limit)

    /** The swap order's name for [getExchangeFee]: the exchange fee (its feePercentage). */
    suspend fun getFeeData() = getExchangeFee()

    /** The market order's name for [getExchangeFee]. */
    suspend fun getOperationFee() = getExchangeFee()
}

/** The fee terms of [operationType] (the swap screen's name for [ExchangeApi.getOperationInfo]). */
suspend fun ExchangeApi.getLimit(operationType: ExchangeOperationType) = getOperationInfo(operationType)
