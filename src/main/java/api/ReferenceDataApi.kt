/*
 * Declares reference lookups: phones, fiat and crypto currencies, maintenance modes, supported
 * versions per platform, countries by alpha-2 or alpha-3 code, and token quote or info. Unlike the
 * wallet, passcode and operation-access interfaces, none of its methods carries the Authenticated
 * marker. Each method is a suspend Retrofit call whose relative path resolves against the
 * configured base URL, and a non-2xx status throws HttpException instead of returning.
 */
package api

import com.jalronex.domain.entities.network.auth.NwSupportVersions
import com.jalronex.domain.entities.network.country.NwCountryResponse
import com.jalronex.domain.entities.network.crypto.currency.NwCryptoCurrencyResponse
import com.jalronex.domain.entities.network.currency.NwCryptoCurrencyImagesResponse
import com.jalronex.domain.entities.network.currency.NwCurrencyDashboardResponse
import com.jalronex.domain.entities.network.currency.NwCurrencyResponse
import com.jalronex.domain.entities.network.exchange.NwTokenInfoResponse
import com.jalronex.domain.entities.network.exchange.NwTokenQuoteResponse
import com.jalronex.domain.entities.network.phone.NwPhoneResponse
import com.jalronex.domain.entities.network.serverstatus.NwServerStatusResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create generates the implementation, and the interface itself keeps no state.
 */
interface ReferenceDataApi {

    @GET("phones")
    suspend fun getPhones(): NwPhoneResponse

    /**
     * type is a free-form string sent as the type query value; getCryptoCurrencies takes the same
     * parameter.
     */
    @GET("currencies/crypto/images")
    suspend fun getCryptoCurrencyImages(
        @Query("type") type: String,
    ): NwCryptoCurrencyImagesResponse


    /**
     * Fiat currencies come from two paths, this list and the dashboard below, each with its own
     * response type.
     */
    @GET("currencies/fiat")
    suspend fun getFiatCurrencies(): NwCurrencyResponse


    @GET("currencies/fiat/dashboard")
    suspend fun getFiatCurrencyDashboard(): NwCurrencyDashboardResponse


    @GET("currencies/crypto")
    suspend fun getCryptoCurrencies(
        @Query("type") type: String,
    ): NwCryptoCurrencyResponse


    @GET("maintenances/modes")
    suspend fun getMaintenanceModes(): NwServerStatusResponse

    /**
     * platform is percent-encoded into the path, so a value holding a slash stays one segment
     * rather than adding a level.
     */
    @GET("platforms/{platform}/supported-versions")
    suspend fun getSupportedVersions(
        @Path("platform") platform: String,
    ): NwSupportVersions

    /**
     * This method and getCountryByAlpha2 return the same NwCountryResponse type and differ only in
     * path prefix and code length, for example alpha3/DEU against alpha2/DE.
     */
    @GET("countries/alpha3/{alpha3Code}")
    suspend fun getCountryByAlpha3(
        @Path("alpha3Code") alpha3Code: String,
    ): NwCountryResponse


    @GET("countries/alpha2/{alpha2Code}")
    suspend fun getCountryByAlpha2(
        @Path("alpha2Code") alpha2Code: String,
    ): NwCountryResponse

    /**
     * currencyCode fills the path; getTokenInfo uses the same code and adds a language query
     * value.
     */
    @GET("tokens/{currencyCode}/quote")
    suspend fun getTokenQuote(
        @Path("currencyCode") currencyCode: String,
    ): NwTokenQuoteResponse

    /**
     * language is appended as a query value, so a call with BTC and en requests
     * tokens/BTC/info?language=en.
     */
    @GET("tokens/{currencyCode}/info")
    suspend fun getTokenInfo(
        @Path("currencyCode") currencyCode: String,
        @Query("language") language: String,
    ): NwTokenInfoResponse
}
