/*
 * Bundles the dispatchers, currency DAO and currency mapper; the currency list loader and saver
 * reach the DAO and mapper through with(repository).
 */
package app.repository

import app.db.insert.Dao3 as CurrencyDao
import com.jalronex.data.mappers.CurrencyMapper
import app.dispatchers.AppDispatchers
import marks.CurrencySource

internal class CurrencyRepository(
    val dispatchers: AppDispatchers,
    internal val currencyDao: CurrencyDao,
    internal val currencyMapper: CurrencyMapper
) : CurrencySource {

}
