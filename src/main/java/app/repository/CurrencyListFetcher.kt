/*
 * Fetches the fiat currency list through the repository's meta API and returns the response's list
 * without mapping it.
 */
package app.repository

import com.jalronex.domain.entities.data.currency.Currency

internal class CurrencyListFetcher(private val repository: MetaRepositoryImpl) {

    suspend operator fun invoke(): List<Currency.Fiat> {
        val response = with(repository) { metaApi.getFiatCurrencies() }
        return response.list
    }
}
