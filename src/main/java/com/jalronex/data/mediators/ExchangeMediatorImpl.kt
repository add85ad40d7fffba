/*
 * Adapts the domain ExchangeMediator onto the app's exchange and profile repositories by casting
 * them to concrete types and reaching into their services, data sources, stores and providers.
 * Quote, status and trading-pair lookups go to the repository's exchangeService. The three
 * order-placing methods first read an auth token from the profile repository and a device id from
 * the repository's provider, then pass both with the quote uuid to the operation data source. The
 * buy, sell and crypto-to-crypto flows all observe the same trading-pairs store and map each
 * snapshot around the EUR system code, and the class itself keeps no state.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.exchange.ExchangeResultData
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsDataOld
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.exchange.TransactionStatus
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.mediators.ExchangeMediator
import app.repository.OperationRepository as ExchangeDataSourceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.provider.UuidProvider as DeviceIdProvider
import app.rates2.ExchangeRepository
import repositories.ProfileRepository
import app.rates2.ExchangeRepository as ExchangeRepositoryImpl
import app.rates2.ProfileRepositoryImpl
import app.storage.PreferenceStorage as SessionStorage
import java.util.HashMap

// Calls go straight to the repository implementations and their data sources.
class ExchangeMediatorImpl(
    private val exchangeRepository: ExchangeRepository,
    private val profileRepository: ProfileRepository,
) : ExchangeMediator {

    companion object {
        /**
         * Page size passed to the trading-pairs request.
         */
        private const val LIMIT = 100
        private const val PAGE = 0
    }

    /**
     * Drops every map entry whose collection is empty from buy, sell and exchange, so buy = {BTC:
     * [EUR], ETH: []} keeps only BTC; the copy leaves all other fields unchanged.
     */
    private fun filterEmptyPairs(data: ExchangeTradingPairsDataOld): ExchangeTradingPairsDataOld {
        return data.copy(
            buy = data.buy.filterValues { it.isNotEmpty() },
            sell = data.sell.filterValues { it.isNotEmpty() },
            exchange = data.exchange.filterValues { it.isNotEmpty() },
        )
    }

    override suspend fun checkStatus(uuid: String): TransactionStatus {
        return (exchangeRepository as ExchangeRepositoryImpl).exchangeService.checkStatus(uuid)
    }

    override suspend fun exchange(
        quoteUuid: String,
        exchangePaymentType: ExchangePaymentData.Type?
    ): ExchangeResultData {
        // This cast needs profileRepository to be a ProfileRepositoryImpl at runtime; the same
        // token and device id steps recur in exchangeSwap and swap.
        val authToken = (profileRepository as ProfileRepositoryImpl).getAuthToken()
        // ExchangeRepositoryImpl is an import alias of ExchangeRepository, so this cast only
        // restates the declared type of the constructor field.
        val repository = exchangeRepository as ExchangeRepositoryImpl
        val dataSource = repository.operationDataSource
        val deviceId = (repository.deviceIdProvider as DeviceIdProvider).getDeviceId()
        // Device id, quote uuid, auth token and payment type go in that order, and a null payment
        // type is forwarded unchanged.
        return (dataSource as ExchangeDataSourceImpl).exchange(
            deviceId,
            quoteUuid,
            authToken,
            exchangePaymentType
        )
    }

    override suspend fun exchangeSwap(
        quoteUuid: String,
        exchangePaymentType: ExchangePaymentData.Type?,
        exchangeType: ExchangeType
    ): ExchangeResultData {
        val authToken = (profileRepository as ProfileRepositoryImpl).getAuthToken()
        val repository = exchangeRepository as ExchangeRepositoryImpl
        val dataSource = repository.operationDataSource
        val deviceId = (repository.deviceIdProvider as DeviceIdProvider).getDeviceId()
        return (dataSource as ExchangeDataSourceImpl).exchangeSwap(
            deviceId,
            quoteUuid,
            authToken,
            exchangePaymentType,
            exchangeType
        )
    }

    /**
     * Without JvmName, this function and the buyCryptoCurrencyCodes getter would both compile to
     * getBuyCryptoCurrencyCodes on the JVM and clash.
     */
    @JvmName("buyCryptoCurrencyCodesFlow")
    fun getBuyCryptoCurrencyCodes(): Flow<Set<String>?> {
        return (exchangeRepository as ExchangeRepositoryImpl).tradingPairsStore.observe().map {
            // Emits the codes listed under the EUR key of the exchange map, so {EUR: [BTC, ETH]}
            // gives [BTC, ETH]; it emits null when there is no snapshot or no EUR entry.
            it?.exchange?.get(FiatCurrencyCode.EUR.systemCode)
        }
    }

    override suspend fun getQuotes(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        amount: Double,
        exchangeAmountType: ExchangeAmountType,
        exchangeOperationType: ExchangeOperationType?
    ): ExchangeQuotesData {
        val repository = exchangeRepository as ExchangeRepositoryImpl
        // Crypto currencies add a network entry next to their code, while fiat ones send the code
        // alone; the profile uuid from session storage is added in every case.
        val params = HashMap<String, Any?>()
        params["sourceCurrency"] = sourceCurrency.systemCode
        if (sourceCurrency is Currency.Crypto) {
            params["sourceNetwork"] = sourceCurrency.network
        }
        params["targetCurrency"] = targetCurrency.systemCode
        if (targetCurrency is Currency.Crypto) {
            params["targetNetwork"] = targetCurrency.network
        }
        params["profileUuid"] = (repository.sessionStorage as SessionStorage).getProfileUuid()
        return repository.exchangeService.getQuotes(
            params,
            amount,
            exchangeAmountType,
            exchangeOperationType
        )
    }

    @JvmName("sellCryptoCurrencyCodesFlow")
    fun getSellCryptoCurrencyCodes(): Flow<Set<String>?> {
        return (exchangeRepository as ExchangeRepositoryImpl).tradingPairsStore.observe().map {
            // Keeps the keys whose codes include EUR, matched case-sensitively, so {BTC: [EUR,
            // ETH], ETH: [BTC]} gives [BTC].
            it?.exchange?.filter { (_, currencies) ->
                currencies.contains(FiatCurrencyCode.EUR.systemCode)
            }?.keys
        }
    }

    override suspend fun getTradingPairs(): ExchangeTradingPairsDataOld {
        val tradingPairs = (exchangeRepository as ExchangeRepositoryImpl).exchangeService.getTradingPairs(
            LIMIT,
        )
        // Only entries with empty value collections are removed; all other pairs stay as the
        // service returned them.
        return filterEmptyPairs(tradingPairs)
    }

    override fun hasCryptoToCryptoTradingPairs(): Flow<Boolean> {
        // True when some non-EUR key lists some non-EUR code, compared ignoring case, so {BTC:
        // [eur]} gives false and {BTC: [EUR, ETH]} gives true; a missing snapshot or exchange map
        // gives false.
        return (exchangeRepository as ExchangeRepositoryImpl).tradingPairsStore.observe().map { data ->
            data?.exchange?.let { exchangeMap ->
                exchangeMap.isNotEmpty() && exchangeMap.any { (systemCode, data) ->
                    !systemCode.equals(
                        FiatCurrencyCode.EUR.systemCode,
                        ignoreCase = true
                    ) && data.any {
                        !it.equals(FiatCurrencyCode.EUR.systemCode, ignoreCase = true)
                    }
                }
            } ?: false
        }
    }

    override suspend fun swap(quoteUuid: String): ExchangeResultData {
        val authToken = (profileRepository as ProfileRepositoryImpl).getAuthToken()
        val repository = exchangeRepository as ExchangeRepositoryImpl
        val dataSource = repository.operationDataSource
        val deviceId = (repository.deviceIdProvider as DeviceIdProvider).getDeviceId()
        // Unlike exchangeSwap, this call sends no payment type and no exchange type.
        return (dataSource as ExchangeDataSourceImpl).swap(
            deviceId,
            quoteUuid,
            authToken
        )
    }

    // The interface's flows of the buy and sell codes, built by the functions above.

    override val buyCryptoCurrencyCodes: Flow<Set<String>?> get() = getBuyCryptoCurrencyCodes()

    /**
     * Each read of either property calls its function again and returns a new mapped flow over the
     * store.
     */
    override val sellCryptoCurrencyCodes: Flow<Set<String>?> get() = getSellCryptoCurrencyCodes()
}
