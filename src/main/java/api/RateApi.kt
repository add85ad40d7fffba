/*
 * Declares Retrofit GET calls for rates, keyed by a currencyPair query string, and none carries
 * @Authenticated. getRate and getRateOnDate share the rates path, while the plot and period calls
 * each return an NwRatePeriodResponse.
 */
package api

import com.jalronex.domain.entities.network.rate.NwRateData
import com.jalronex.domain.entities.network.rate.NwRatePeriodResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RateApi {

    @Headers("Content-Type: application/json")
    @GET("rates")
    suspend fun getRate(
        @Query("currencyPair") currencyPair: String,
    ): NwRateData

    /**
     * A null onDate is left out of the URL, which makes this call the same request as getRate.
     */
    @Headers("Content-Type: application/json")
    @GET("rates")
    suspend fun getRateOnDate(
        @Query("currencyPair") currencyPair: String,
        @Query("onDate") onDate: String?
    ): NwRateData

    @Headers("Content-Type: application/json")
    @GET("rates/plot")
    suspend fun getRatePlot(
        @Query("currencyPair") currencyPair: String,
        @Query("periodType") timeFrame: String
    ): NwRatePeriodResponse

    @GET("rates/period")
    suspend fun getRatePeriod(
        @Query("currencyPair") currencyPair: String,
        @Query("periodType") periodType: String
    ): NwRatePeriodResponse

}
