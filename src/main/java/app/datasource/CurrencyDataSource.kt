package app.datasource

import com.jalronex.domain.entities.data.currency.Currency

/**
 * The remote currency source the currency repository fills its cache from.
 */
interface CurrencyDataSource {
    suspend fun loadCurrencies(): List<Currency>
}
