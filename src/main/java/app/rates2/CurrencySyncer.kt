/*
 * Fetches the fiat currency list on the meta data source's IO dispatcher, then saves it on the
 * local data source's IO dispatcher. invoke returns the fetched list only after the save finishes,
 * so a failed save makes invoke throw.
 */
package app.rates2

import app.repository.CurrencyListFetcher
import app.repository.CurrencySaver
import app.repository.CurrencyRepository as FiatCurrencyLocalDataSource
import app.repository.MetaRepositoryImpl
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.withContext

class CurrencySyncer(val repository: CurrencyRepository
) {
    suspend operator fun invoke(): List<Currency> {
        val meta = repository.currencyDataSource as MetaRepositoryImpl
        // The fetcher is built on meta and invoked at once inside withContext, so the network work
        // runs on IO and the list comes back here.
        val fiatCurrency = withContext(meta.dispatchers.io) { CurrencyListFetcher(meta)() }
        saveCurrencies(fiatCurrency)

        return fiatCurrency
    }

    internal suspend fun saveCurrencies(list: List<Currency>) {
        val localDataSource = repository.currencyLocalDataSource as FiatCurrencyLocalDataSource
        withContext(localDataSource.dispatchers.io) { CurrencySaver(localDataSource, list as List<Currency.Fiat>)() }
    }
}
