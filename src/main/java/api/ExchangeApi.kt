/*
 * Serves the exchange flow: operation info and fees, trading pairs, quotes, limits and transaction
 * status. Only getOperationInfo carries @SecuredOperation, and only getQuotes carries
 * @QuoteRequest. The two trading-pairs reads differ in paging and in auth marking.
 */
package api

import api.annotations.Authorized
import api.annotations.QuoteRequest
import api.annotations.SecuredOperation
import com.jalronex.domain.entities.network.exchange.ExchangeInfoResponse
import com.jalronex.domain.entities.network.exchange.ExchangeLimitResponse
import com.jalronex.domain.entities.network.exchange.ExchangeOperationFeeResponse
import com.jalronex.domain.entities.network.exchange.ExchangeQuotesResponse
import com.jalronex.domain.entities.network.exchange.ExchangeTradingPairsResponse
import com.jalronex.domain.entities.network.exchange.NwPopularResponse
import com.jalronex.domain.entities.network.exchange.TransactionStatusResponse
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ExchangeApi {

    /**
     * The enum goes into the path as its converted string, so renaming a constant changes the URL.
     */
    @SecuredOperation
    @Authorized
    @GET("operations/{operationType}/info")
    suspend fun getOperationInfo(
        @Path("operationType") operationType: ExchangeOperationType,
    ): ExchangeInfoResponse

    @GET("trading-pairs")
    suspend fun getTradingPairsPage(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ExchangeTradingPairsResponse

    @Authorized
    @GET("trading-pairs/populars")
    suspend fun getPopularTradingPairs(): NwPopularResponse

    @GET("transactions/{uuid}/status")
    suspend fun checkStatus(@Path("uuid") uuid: String): TransactionStatusResponse

    /**
     * The queryMap entries are added alongside the named parameters. A null operationType is left
     * out of the query, while a null map key or value makes Retrofit throw.
     */
    @QuoteRequest
    @GET("quotes")
    suspend fun getQuotes(
        @QueryMap queryMap: Map<String, String>,
        @Query("amount") amount: String,
        @Query("exchangeType") exchangeAmountType: ExchangeAmountType,
        @Query("operationType") operationType: ExchangeOperationType?
    ): ExchangeQuotesResponse

    /**
     * EXCHANGE is fixed in the path, so only the currency pair varies between calls.
     */
    @GET("limits/EXCHANGE/{sourceCurrency}/{targetCurrency}")
    suspend fun getExchangeLimits(
        @Path("sourceCurrency") sourceCurrency: String,
        @Path("targetCurrency") targetCurrency: String
    ): ExchangeLimitResponse

    @GET("operations/EXCHANGE/info")
    suspend fun getExchangeOperationFee(): ExchangeOperationFeeResponse

    @Authorized
    @GET("trading-pairs")
    suspend fun getTradingPairs(): ExchangeTradingPairsResponse
}
