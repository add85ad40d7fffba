/*
 * Loads crypto currencies through the repository's meta API, asking for ALL or REGULAR by
 * includeAll, then converts the returned list.
 */
package app.repository

import com.jalronex.domain.entities.network.crypto.currency.NwCryptoCurrencyData

class FetchCryptoCurrenciesContinuation(private val repository: MetaRepository, private val includeAll: Boolean) {

    suspend fun fetch() = NwCryptoCurrencyData.toCryptoCurrencyDataList(repository.metaApi.getCryptoCurrencies(getQuery()).list)

    private fun getQuery() = if (includeAll) "ALL" else "REGULAR"

}
