/*
 * Fetches reference data from ReferenceDataApi: supported app versions, countries, crypto
 * currencies and their images, phones, server status, and token info and quotes. It turns each
 * response into a domain object, either through an injected mapper or by copying fields by hand.
 * The class holds no mutable state, so calls can run in any order. getServerStatus is the one
 * method here that catches a failed call itself.
 */
package app.repository

import api.ReferenceDataApi
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.PhoneMapper
import com.jalronex.data.mappers.ServerStatusMapper
import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.entities.data.exchange.TokenInfoData
import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.entities.data.exchange.TokenQuoteData
import com.jalronex.domain.enums.Language
import app.dispatchers.AppDispatchers
import marks.ItemModel

class MetaRepository(
    val dispatchers: AppDispatchers,
    val metaApi: ReferenceDataApi,
    private val countryMapper: CountryMapper,
    private val phoneMapper: PhoneMapper,
    private val serverStatusMapper: ServerStatusMapper,
): ItemModel {

    suspend fun getSupportVersions(): List<String> {
        // The platform is fixed, so only the versions listed for ANDROID come back.
        val supportVersionsResponse = metaApi.getSupportedVersions(platform = "ANDROID")
        return supportVersionsResponse.versions
    }

    suspend fun getCountry(code: String): CountryData {
        // Looks the country up by its two-letter alpha-2 code. getCountryDetails does the same
        // with a three-letter alpha-3 code and the same mapper.
        val currencyResponse = metaApi.getCountryByAlpha2(alpha2Code = code)
        return countryMapper.map(currencyResponse)
    }

    suspend fun getCountryDetails(code: String): CountryData {
        val currencyResponse = metaApi.getCountryByAlpha3(alpha3Code = code)
        return countryMapper.map(currencyResponse)
    }

    /** The crypto currencies: every type with [includeAll], else only the regular ones. */
    suspend fun getCryptoCurrencies(includeAll: Boolean): List<Currency.Crypto> =
        FetchCryptoCurrenciesContinuation(this, includeAll).fetch()

    suspend fun getCryptoCurrencyImages(rate: Boolean): List<CurrencyAsset> {
        // A true rate asks for images of every asset type ("ALL"); false asks only for "REGULAR".
        val assetTypes = if (rate) "ALL" else "REGULAR"
        val response = metaApi.getCryptoCurrencyImages(type = assetTypes)

        return response.images.map {
            it.toCurrencyAsset()
        }
    }

    suspend fun getPhones(): List<PhoneData> {
        val response = metaApi.getPhones()
        return response.list.map {
            phoneMapper.map(it)
        }
    }

    suspend fun getServerStatus(): ServerStatusData {
        // Any exception from the call becomes null, so the mapper gets null instead of the error
        // reaching the caller.
        val response = kotlin.runCatching {
            metaApi.getMaintenanceModes()
        }.getOrNull()
        return serverStatusMapper.map(response)
    }

    suspend fun getTokenInfo(rate: String, lang: Language): TokenInfoData {
        // Only the language's code is sent. The result keeps just the token and info fields.
        val response = metaApi.getTokenInfo(
            currencyCode = rate,
            language = lang.code
        )
        return TokenInfoData(
            response.token,
            response.info
        )
    }

    suspend fun getTokenQuote(rate: String): TokenQuoteData {
        val response = metaApi.getTokenQuote(rate)
        // Copies the quote's fields in the constructor's parameter order, so reordering either
        // side would silently swap values.
        return TokenQuoteData(
            response.currencyCode,
            response.totalSupply,
            response.circulatingSupply,
            response.circulatingSupplyPercent,
            response.volume24h,
            response.volumeChange24h,
            response.marketCap,
        )
    }

    /** The auth mediator's name for [getSupportVersions]. */
    suspend fun getVersionsSupport(): List<String> = getSupportVersions()
}
