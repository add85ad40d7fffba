package app.repository

import app.support.runOnDatabase
import com.jalronex.domain.entities.data.currency.Currency.Fiat as CurrencyData
import com.jalronex.domain.entities.database.currency.DbCurrencyData

/**
 * Loader class that takes all currencies from the DAO of [repository] and maps them to [CurrencyData]
 *
 * @see CurrencyRepository
 * @see CurrencyData
 */
internal class CurrencyListLoader(
    private val repository: CurrencyRepository
) {

    /**
     * Returns list of [CurrencyData] objects
     */
    suspend operator fun invoke(): List<CurrencyData> = with(repository)  {
        // No filtering or sorting is applied here; order and duplicates come straight from the DAO
        // result.
        (runOnDatabase(currencyDao.db, ::queryCurrencies, true, false) as List<DbCurrencyData>)
            .map { currencyMapper.map(it) }
    }
}
